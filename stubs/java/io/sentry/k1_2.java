package io.sentry;

import android.hardware.camera2.CameraCaptureSession;

import capture.CompletionResult;

/** Stand-in for camera2's CameraCaptureSessionCompatBaseImpl (merged name): the session and its handler holder. */
public class k1_2 implements CompletionResult {
    public final CameraCaptureSession session;
    public final Object handlerHolder;

    public k1_2(CameraCaptureSession session, Object handlerHolder) {
        this.session = session;
        this.handlerHolder = handlerHolder;
    }
}
