// Stand-in for CameraX's CallbackToFutureAdapter.Resolver: attaches a completer (n) and returns
// a tag describing the future.
package j0;

public interface j_2 {
    Object n(i_2 completer);
}
