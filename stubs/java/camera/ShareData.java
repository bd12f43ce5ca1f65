package camera;

/** Stand-in for camera2's Camera2CameraControlImpl under another name. */
public class ShareData extends x.l {
}
