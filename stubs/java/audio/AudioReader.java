package audio;

import android.media.AudioRecord;

import java.util.concurrent.atomic.AtomicBoolean;

import threads.SequentialExecutor;

/** Stand-in for CameraX's AudioStreamImpl: its record, callback and state. */
public abstract class AudioReader {
    public final AtomicBoolean started = new AtomicBoolean();
    public Object callback;
    public SequentialExecutor callbackExecutor;
    public RecordingCallback recordingCallback;
    public AudioRecord record;

    public abstract void checkOpen();
}
