package app.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PigeonMessageCodec;

/**
 * A lambda group that builds pigeon codecs on first use (held by a lazy). Id 2 is the EnvironmentApi
 * codec: PigeonMessageCodec variant 4 (no custom types).
 */
public final class LruCacheConfig extends Lambda implements Function0 {
    public final int id;

    public LruCacheConfig(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 2) {
            return new PigeonMessageCodec(4);
        }
        throw new IllegalStateException("no codec for lambda " + id);
    }
}
