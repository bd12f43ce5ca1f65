// Stand-in for CameraX's AudioSource: its state and its buffer provider.
package app.audio;

import app.buffer.AudioBuffer;

public interface AudioSource {
    Object getState();

    AudioBuffer getActiveBuffer();

    void setBuffer(AudioBuffer buffer);
}
