/*
 * Holds what a send to Dart's capture callback needs: the engine's messenger, a channel-name
 * suffix and a codec built once, on its first getValue, through Kotlin's lazy.
 */
package app.channel;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.PigeonMessageCodec;

/**
 * The detector's pigeon Flutter API (Dart's ScreenCaptureCallback): what the app sends to Dart.
 * CaptureDetectedSender sends onCaptureDetected with its messenger, suffix and codec.
 */
public final class ScreenCaptureApi {
    /**
     * A separate Lazy from ScreenCaptureCodec's, so sending and the host channels use two codec
     * objects built the same way.
     */
    public static final Lazy codec = LazyKt.lazy(() -> new PigeonMessageCodec(2));

    public final BinaryMessenger binaryMessenger;
    /** Appended to the channel names after a dot when not empty. */
    public final String messageChannelSuffix;

    public ScreenCaptureApi(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
        // This constructor always leaves the suffix empty, so the channel names get nothing
        // appended.
        this.messageChannelSuffix = "";
    }
}
