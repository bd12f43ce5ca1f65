// Stand-in for CameraX's CallbackToFutureAdapter.Completer.
package j0;

public class i_2 {
}
