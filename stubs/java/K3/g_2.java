// Stand-in for kotlin's SynchronizedLazyImpl (what `by lazy {}` builds), which R8 renamed K3.g_2
// and which kotlin-stdlib keeps private: the initializer runs once, on the first getValue, under a
// lock, and its result is kept.
package K3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class g_2<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;
    private boolean initialized;

    public g_2(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized T getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
