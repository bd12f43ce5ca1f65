package lambdas;

import kotlin.jvm.functions.Function0;

import unnamed.PigeonMessageCodec;

/**
 * The app's lazy factories, merged into one class and picked by selector. 10 makes the track
 * pigeon API's codec: the pigeon codec's variant with no custom types.
 */
public final class IndexedFactory implements Function0<Object> {
    public final int selector;

    public IndexedFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        if (selector == 10) {
            return new PigeonMessageCodec(4);
        }
        throw new IllegalStateException("no factory " + selector);
    }
}
