package b0;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's AudioSource (renamed): a its executor. */
public class d_2 {
    public Executor a;
}
