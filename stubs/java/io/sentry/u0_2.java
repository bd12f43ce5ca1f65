// Stand-in for Sentry's NoOpLogger: a logger that drops everything (a is its instance).
package io.sentry;

public final class u0_2 implements ILogger {
    public static final u0_2 a = new u0_2();

    @Override
    public void i(SentryLevel level, String message, Object... args) {
    }

    @Override
    public void m(SentryLevel level, String message, Throwable throwable) {
    }

    @Override
    public void m(m1_2 level, String message, Throwable throwable) {
    }
}
