package io.sentry.flutter;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.L0_2;

/** Stand-in for the sentry_flutter plugin; it is not among this app's plugins. */
public class SentryFlutterPlugin {
    /**
     * Always throws, unlike the plugin's own code.
     */
    public static void a(String key, MethodChannel.Result result, L0_2 scope) {
        throw new UnsupportedOperationException("sentry_flutter is not here");
    }
}
