package lambdas;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazy factories, merged into one class and picked by selector. 10 makes the track
 * pigeon API's codec: the standard codec, as the API has no custom types.
 */
public final class IndexedFactory implements Function0<Object> {
    public final int selector;

    public IndexedFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        if (selector == 10) {
            return StandardMessageCodec.INSTANCE;
        }
        throw new IllegalStateException("no factory " + selector);
    }
}
