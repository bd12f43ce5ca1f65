// Stand-in for Sentry's SentryOptions, under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public class SentryOptions {
    public ILogger logger;
    public Dsn dsn = new Dsn();
    public String release;
    public String environment;

    public ILogger getLogger() {
        return logger;
    }

    public Dsn retrieveParsedDsn() {
        return dsn;
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }
}
