/*
 * A static holder only: the private constructor stops instances, and codec.getValue() builds the
 * codec on the first call and returns the same object afterwards.
 */
package app.channel;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.PigeonMessageCodec;

/** The codec of the detector's host API channels (the detector pigeon file's codec, 2), made on first use. */
public final class ScreenCaptureCodec {
    public static final Lazy codec = LazyKt.lazy(() -> new PigeonMessageCodec(2));

    private ScreenCaptureCodec() {
    }
}
