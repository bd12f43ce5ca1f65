// Stand-in for kotlinx's StateFlowImpl internals: the state cell (STATE updater over a field
// that holds FlowSymbols.NULL for null) and its compareAndSet by equality.
package flow;

import flowinternal.FlowSymbols;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MutableStateHolder {
    public static final AtomicReferenceFieldUpdater<MutableStateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(MutableStateHolder.class, Object.class, "state");
    private volatile Object state;

    public MutableStateHolder(Object initial) {
        state = initial == null ? FlowSymbols.NULL : initial;
    }

    public synchronized boolean compareAndSet(Object expect, Object update) {
        if (!Objects.equals(state, expect)) {
            return false;
        }
        state = update;
        return true;
    }
}
