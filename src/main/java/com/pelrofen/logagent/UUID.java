/*
 * Within this package the simple name UUID means this class, so gen names java.util.UUID in full.
 */
package com.pelrofen.logagent;

/** Session ids: a random UUID's text. */
public final class UUID {
    private UUID() {
    }

    public static String gen() {
        return java.util.UUID.randomUUID().toString();
    }
}
