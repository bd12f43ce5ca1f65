// Stand-in for Sentry's IBackpressureMonitor: a() is the downsample factor.
package io.sentry.backpressure;

public interface IBackpressureMonitor {
    int a();
}
