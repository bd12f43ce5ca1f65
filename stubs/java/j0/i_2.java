package j0;

/** Stand-in for CameraX's CallbackToFutureAdapter.Completer (renamed). */
public interface i_2 {
}
