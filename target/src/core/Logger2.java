package core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value: the initializer runs once, on the first getValue, under a lock. The session's
 * holder (AppSession.logger) and HwPushManager's work handler are built with it.
 */
public final class Logger2 implements Lazy {
    private Function0 initializer;
    private Object value;
    private boolean initialized;

    public Logger2(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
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
