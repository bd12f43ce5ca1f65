package audio;

import app.adapter.AudioCallback;
import threads.SequentialExecutor;

/** Stand-in for CameraX's AudioSource: its state and callback. */
public class AudioInput {
    public int state;
    public SequentialExecutor callbackExecutor;
    public AudioCallback callback;
}
