package com.example.flutter_pag_plugin;

import futures.FutureCallback;
import video.PermissionCallback;

/** Stand-in for a merged CameraX FutureCallback of the Recorder; this machine has no video encoder. */
public class k_2 implements FutureCallback {
    public final int kind;
    public final PermissionCallback owner;
    public final capture.EncoderSession session;
    public final boolean flag;

    public k_2(int kind, PermissionCallback owner, capture.EncoderSession session, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException("no video encoder here");
    }

    @Override
    public void onFailure(Throwable t) {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
