// Stand-in for an R8-merged Kotlin lambda class kept under kotlinx.coroutines' renamed package (i4).
// Kind 1 is the empty callback `{}` the detector hands to its pigeon Flutter API send: it gets the
// kotlin.Result of the send and ignores it. Only that kind is called.
package i4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class r_2 extends Lambda implements Function1 {
    public final int kind;

    public r_2(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
