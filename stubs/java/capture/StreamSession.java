package capture;

import video.StreamUpdateCallback;

/** Stand-in for CameraX's SessionConfig.Builder (another name): builder holds its tags and callbacks. */
public class StreamSession {
    public Builder builder;

    /** The session builder. */
    public abstract static class Builder {
        public Object tagBundle;

        public abstract void addCallback(StreamUpdateCallback callback);
    }
}
