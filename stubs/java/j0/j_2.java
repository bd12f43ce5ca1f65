package j0;

/** Stand-in for CameraX's CallbackToFutureAdapter.Resolver (renamed). */
public interface j_2 {
    Object n(i_2 completer);
}
