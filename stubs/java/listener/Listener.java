package listener;

/** Stand-in for an unidentified library listener, only passed along. */
public interface Listener {
}
