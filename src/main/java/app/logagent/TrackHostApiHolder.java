package app.logagent;

/**
 * Gives every implementer a constant api that refers to the shared TrackHostApi.instance.
 */
public interface TrackHostApiHolder {
    TrackHostApi api = TrackHostApi.instance;
}
