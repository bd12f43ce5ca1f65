package completion;

/** Stand-in for CameraX's CallbackToFutureAdapter.Resolver. */
public interface FutureResolver {
    Object runAsync(ResultCompleter completer);
}
