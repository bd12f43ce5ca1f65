/*
 * Holds process-wide push state in one eager singleton that every caller reaches through the lazy
 * holder or the static field.
 */
package session;

import app.channel.ListenerWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pushbase.BasePushManager;

import report.ErrorReporter;

/**
 * The process's push session: the push manager chosen for the device and the listeners that
 * tokens and notification messages are handed to.
 */
public final class AppSession {
    /**
     * Created when the class loads, so lazyInstance never builds a second one.
     */
    public static final AppSession instance = new AppSession();
    /** The session's lazy holder. */
    public static final Lazy lazyInstance = LazyKt.lazy(() -> instance);

    /**
     * Null until a manager is chosen, and stays null when no vendor supports the device.
     */
    public BasePushManager pushManager;
    /**
     * A CopyOnWriteArrayList, so the managers' loops over listeners see a snapshot while other
     * threads add or remove.
     */
    public final List<ListenerWrapper> listeners = new CopyOnWriteArrayList<>();
    /** Where the push code would report errors; none is set, so they are only skipped. */
    public ErrorReporter errorReporter;
}
