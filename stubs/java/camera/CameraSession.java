package camera;

/** Stand-in for camera2's Camera2CameraImpl, as far as it is activated. */
public abstract class CameraSession {
    public boolean active;
    public int state;

    public abstract void restart(boolean force);
}
