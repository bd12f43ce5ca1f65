// Stand-in for CameraX's ImageCaptureException.
package app.imagetask;

public class CaptureError extends Exception {
}
