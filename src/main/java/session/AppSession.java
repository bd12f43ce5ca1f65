package session;

import app.channel.ListenerWrapper;

import core.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pushbase.BasePushManager;

import report.ErrorReporter;

/**
 * The process's push session: the push manager chosen for the device and the listeners that
 * tokens and notification messages are handed to.
 */
public final class AppSession {
    public static final AppSession instance = new AppSession();
    /** The session's lazy holder; older callers read it as AppSession.logger. */
    public static final Logger2 logger = new Logger2(() -> instance);
    public static final Logger2 lazyInstance = logger;

    public BasePushManager pushManager;
    public final List<ListenerWrapper> listeners = new CopyOnWriteArrayList<>();
    /** Where the push code would report errors; none is set, so they are only skipped. */
    public ErrorReporter errorReporter;
}
