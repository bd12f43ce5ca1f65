package tracking;

import java.util.concurrent.Executor;

/** Stand-in for a vendor tracker's uploader: its executor. */
public class Uploader {
    public Executor executor;
}
