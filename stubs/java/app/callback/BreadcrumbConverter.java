package app.callback;

/** Stand-in for Sentry's ObjectQueue.Converter of breadcrumbs (merged name). */
public class BreadcrumbConverter {
    public final int kind;
    public final io.sentry.cache.g_2 observer;

    public BreadcrumbConverter(int kind, io.sentry.cache.g_2 observer) {
        this.kind = kind;
        this.observer = observer;
    }
}
