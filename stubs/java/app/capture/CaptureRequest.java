// Stand-in for CameraX's TakePictureRequest, named only as a type.
package app.capture;

public interface CaptureRequest {
}
