// Stand-in for Sentry's protocol.SentryId (b = the empty id), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry.protocol;

public final class SentryId {
    public static final SentryId b = new SentryId("00000000000000000000000000000000");

    private final String id;

    public SentryId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && ((SentryId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
