package audio;

import android.media.AudioManager;

/** Stand-in for CameraX's AudioStreamImpl.AudioRecordingApi29Callback. */
public class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final AudioReader reader;

    public RecordingCallback(AudioReader reader) {
        this.reader = reader;
    }
}
