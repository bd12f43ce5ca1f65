package media;

/** Stand-in for CameraX's BufferProvider.State. */
public interface CurrentState {
}
