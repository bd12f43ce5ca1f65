package imageconvert;

import kotlin.coroutines.Continuation;

import pigeon.ImageOutputFormat;
import unnamed.ReplyHandler;

/** Stand-in for an image-convert coroutine; no image-convert API is set up in this app. */
public class ImageConvertTask {
    public final ReplyHandler reply;
    public final ImageConvertApi api;
    public final byte[] image;
    public final Long width;
    public final Long height;
    public final ImageOutputFormat format;
    public final Continuation<?> continuation;

    public ImageConvertTask(ReplyHandler reply, ImageConvertApi api, byte[] image, Long width, Long height, ImageOutputFormat format, Continuation<?> continuation) {
        this.reply = reply;
        this.api = api;
        this.image = image;
        this.width = width;
        this.height = height;
        this.format = format;
        this.continuation = continuation;
    }
}
