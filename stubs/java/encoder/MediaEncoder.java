package encoder;

import android.media.MediaCodec;

/** Stand-in for CameraX's EncoderImpl: its state, codec and input. */
public abstract class MediaEncoder {
    public int state;
    public String tag;
    public Object input;
    public boolean endOfStream;
    public MediaCodec codec;
    public boolean flushed;

    public abstract void releaseNow();

    public abstract void resetCodec();

    public abstract void setState(int state);

    public abstract void start();

    public abstract void pause();
}
