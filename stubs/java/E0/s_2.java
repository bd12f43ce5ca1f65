// Stand-in for an R8-merged collector of the plugins' libraries; kind 0 hands each value on to
// the downstream collector.
package E0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class s_2 implements FlowCollector<Object> {
    public final int kind;
    public final FlowCollector<Object> downstream;

    public s_2(int kind, FlowCollector<Object> downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // kind is ignored: every kind forwards the value downstream, where the merged class picks
        // its behavior by kind.
        return downstream.emit(value, continuation);
    }
}
