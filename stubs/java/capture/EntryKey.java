package capture;

/** Stand-in for an unidentified library key type. */
public interface EntryKey {
}
