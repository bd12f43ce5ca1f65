package capture;

/** Stand-in for a CameraX StreamSharing capture control: dispatcher holds the pipeline. */
public class PictureCapture {
    public Object dispatcher;
}
