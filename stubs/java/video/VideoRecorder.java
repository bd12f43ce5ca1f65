package video;

import java.util.concurrent.Executor;

import app.imagetask.SurfaceTarget;
import camera.StreamSettings;
import media.MediaConfig;
import tasks.TurnOffCallback;
import threads.SequentialExecutor;

/** Stand-in for CameraX's Recorder: its surface, encoder session and executors. */
public abstract class VideoRecorder {
    public SurfaceTarget activeSurface;
    public StreamSettings activeSettings;
    public capture.EncoderSession encoderSession;
    public TurnOffCallback encoderFactory;
    public Executor executor;
    public SequentialExecutor sequentialExecutor;
    public Object profileSource;
    public MediaConfig mediaConfig;

    public abstract void applySurface(SurfaceTarget surface, StreamSettings settings, boolean force);

    public static Object resolveProfiles(Object source) {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
