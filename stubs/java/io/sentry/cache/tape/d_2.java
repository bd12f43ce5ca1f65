package io.sentry.cache.tape;

/** Stand-in for Sentry's FileObjectQueue: a queue file and its converter. */
public class d_2 implements e_2 {
    public final h_2 queueFile;
    public final Object converter;

    public d_2(h_2 queueFile, Object converter) {
        this.queueFile = queueFile;
        this.converter = converter;
    }
}
