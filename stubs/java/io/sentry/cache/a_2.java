package io.sentry.cache;

import java.io.File;

import io.sentry.SentryOptions;

/** Stand-in for Sentry's CacheUtils.ensureCacheDir: the named directory under the cache dir, made if missing. */
public final class a_2 {
    public static File b(SentryOptions options, String name) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir == null) {
            return null;
        }
        File dir = new File(cacheDir, name);
        dir.mkdirs();
        return dir;
    }
}
