/*
 * Function object whose kind picks its behavior. Kind 0, which the plugin uses, moves each capture
 * event onto the plugin's coroutine scope so it is sent to Dart on the main thread. Any other kind
 * casts its argument to Throwable and passes it on to the receiver.
 */
package app.detector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import i4.W_2;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CaptureEventHandler extends FunctionReferenceImpl implements Function1 {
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
                ScreenCaptureDetectorPlugin plugin = (ScreenCaptureDetectorPlugin) this.receiver;
                plugin.getClass();
                CoroutineScope scope = plugin.scope;
                // The scope is null after detach, so events that arrive late are dropped instead
                // of launched.
                if (scope != null) {
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CaptureDetectedSender(event, plugin, null));
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                ((W_2) this.receiver).k(error);
                return Unit.INSTANCE;
        }
    }
}
