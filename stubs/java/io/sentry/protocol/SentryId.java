package io.sentry.protocol;

import java.util.UUID;

/** Stand-in for Sentry's SentryId: a UUID written as 32 hex digits; b is the empty id. */
public class SentryId {
    public static final SentryId b = new SentryId(new UUID(0, 0));
    public final UUID uuid;

    public SentryId(UUID uuid) {
        this.uuid = uuid;
    }

    /** From its 32 hex digits (or a UUID string), as Sentry reads it. */
    public SentryId(String id) {
        // Other lengths go to UUID.fromString unchecked, which accepts short forms Sentry rejects.
        this(UUID.fromString(id.length() == 32 ? id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5") : id));
    }

    @Override
    public String toString() {
        return uuid.toString().replace("-", "");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SentryId && ((SentryId) other).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
