package video;

/** Stand-in for CameraX's VideoCapture. */
public class VideoStreamHost {
}
