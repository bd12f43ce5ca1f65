package config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PigeonMessageCodec;

/**
 * A lambda group that builds pigeon codecs on first use (held by a lazy). Id 2 is the EnvironmentApi
 * codec and id 10 the track API's: PigeonMessageCodec variant 4 (no custom types). Id 6 is the
 * social_share API's codec: PigeonMessageCodec variant 3 (the app.share types).
 */
public final class LruCacheConfig extends Lambda implements Function0 {
    /**
     * Picks the codec in invoke.
     */
    public final int id;

    /**
     * Passes 0 to Lambda, the arity of a Function0.
     */
    public LruCacheConfig(int id) {
        super(0);
        this.id = id;
    }

    /**
     * Builds a new codec on every call; ids 2 and 10 share one variant. Any id other than 2, 6 and
     * 10 throws IllegalStateException instead of returning null.
     */
    @Override
    public Object invoke() {
        if (id == 2 || id == 10) {
            return new PigeonMessageCodec(4);
        }
        if (id == 6) {
            return new PigeonMessageCodec(3);
        }
        throw new IllegalStateException("no codec for lambda " + id);
    }
}
