package app.channel;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The codec of the detector's host API channels, made on first use. */
public final class ScreenCaptureCodec {
    public static final Lazy codec = LazyKt.lazy(() -> StandardMessageCodec.INSTANCE);

    private ScreenCaptureCodec() {
    }
}
