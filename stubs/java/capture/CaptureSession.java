// Stand-in for a renamed CameraX capture session: owner is the camera executor it runs on.
package capture;

public class CaptureSession {
    public Object owner;
}
