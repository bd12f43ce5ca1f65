package x;

import java.util.concurrent.Executor;

/** Stand-in for camera2's Camera2CameraControlImpl (renamed): c is its executor. */
public class l {
    public Executor c;
}
