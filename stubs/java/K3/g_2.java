// Stand-in for kotlin's SynchronizedLazyImpl under its renamed name (K3.g_2): a kotlin.Lazy that
// runs its initializer once, on the first getValue.
package K3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class g_2 implements Lazy {
    private final Lazy lazy;

    public g_2(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
