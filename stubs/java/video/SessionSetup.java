package video;

import app.imagetask.SurfaceTarget;
import camera.StreamSettings;
import completion.FutureResolver;
import completion.ResultCompleter;
import media.MediaConfig;

/** Stand-in for VideoEncoderSession's configure resolver; this machine has no video encoder. */
public class SessionSetup implements FutureResolver {
    public final capture.EncoderSession session;
    public final SurfaceTarget surface;
    public final StreamSettings settings;
    public final MediaConfig mediaConfig;
    public final ResolvedProfiles profiles;

    public SessionSetup(capture.EncoderSession session, SurfaceTarget surface, StreamSettings settings, MediaConfig mediaConfig, ResolvedProfiles profiles) {
        this.session = session;
        this.surface = surface;
        this.settings = settings;
        this.mediaConfig = mediaConfig;
        this.profiles = profiles;
    }

    @Override
    public Object runAsync(ResultCompleter completer) {
        // Always throws and never completes the completer, unlike CameraX's resolver, which
        // configures the encoder first.
        throw new UnsupportedOperationException("no video encoder here");
    }
}
