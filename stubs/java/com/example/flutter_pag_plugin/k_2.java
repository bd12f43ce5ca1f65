// Stand-in for an R8-merged class of the plugins' libraries. Kind 4 is protobuf-lite's
// MapEntryLite.Metadata: the field types of a map entry's key (b) and value (c). Kind 3 is a
// FutureCallback of CameraX's Recorder (owner, session, flag); this machine has no video encoder.
package com.example.flutter_pag_plugin;

import futures.FutureCallback;
import video.PermissionCallback;

public final class k_2 implements FutureCallback {
    public final int kind;
    public Object b;
    public Object c;
    public PermissionCallback owner;
    public capture.EncoderSession session;
    public boolean flag;

    public k_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    public k_2(int kind, PermissionCallback owner, capture.EncoderSession session, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // Both callbacks always throw, unlike CameraX's Recorder callback, which acts on the
        // encoder's result.
        throw new UnsupportedOperationException("no video encoder here");
    }

    @Override
    public void onFailure(Throwable throwable) {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
