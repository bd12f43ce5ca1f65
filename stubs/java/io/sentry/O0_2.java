package io.sentry;

import java.io.File;

/** Stand-in for Sentry's SendFireAndForget: sends the cached envelopes of a directory. */
public class O0_2 {
    public final ILogger logger;
    public final String path;
    public final s_2 sender;
    public final File directory;

    public O0_2(ILogger logger, String path, s_2 sender, File directory) {
        this.logger = logger;
        this.path = path;
        this.sender = sender;
        this.directory = directory;
    }
}
