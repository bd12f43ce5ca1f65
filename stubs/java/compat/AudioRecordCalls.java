package compat;

import android.media.AudioRecord;

import java.util.concurrent.Executor;

import audio.RecordingCallback;

/** Stand-in for CameraX's AudioStreamImpl.Api29Impl. */
public final class AudioRecordCalls {
    public static void unregister(AudioRecord record, RecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static void register(AudioRecord record, Executor executor, RecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }
}
