package app.detector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import i4.E_2;
import i4.W_2;
import i4.x_2;

import java.util.Objects;

import n4.n_2;

public final class CaptureEventHandler extends Y3.g_2 implements Function1 {
    public final int kind;

    public CaptureEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScreenCaptureEvent event = (ScreenCaptureEvent) obj;
                Intrinsics.checkNotNullParameter(event, "");
                ScreenCaptureDetectorPlugin plugin = (ScreenCaptureDetectorPlugin) this.b;
                plugin.getClass();
                Objects.toString(event);
                n4.c_2 scope = plugin.scope;
                if (scope != null) {
                    p4.e_2 dispatcher = E_2.a;
                    x_2.i(scope, n_2.a, new CaptureDetectedSender(event, plugin, null), 2);
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                ((W_2) this.b).k(error);
                return Unit.INSTANCE;
        }
    }
}
