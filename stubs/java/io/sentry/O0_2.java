// Stand-in for Sentry's SendFireAndForget: sends what the directory holds with its sender.
package io.sentry;

import java.io.File;

public final class O0_2 {
    public final ILogger logger;
    public final String path;
    public final Object sender;
    public final File directory;

    public O0_2(ILogger logger, String path, B0_2 sender, File directory) {
        this.logger = logger;
        this.path = path;
        this.sender = sender;
        this.directory = directory;
    }

    public O0_2(ILogger logger, String path, s_2 sender, File directory) {
        this.logger = logger;
        this.path = path;
        this.sender = sender;
        this.directory = directory;
    }
}
