/*
 * Wraps a non-null name so that equality, hashing and the text form all come from that name alone;
 * keys built from equal strings are interchangeable in maps.
 */
package app.detector.writer;

import kotlin.jvm.internal.Intrinsics;

public final class NameKey {
    public final String name;

    public NameKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof NameKey) return Intrinsics.areEqual(name, ((NameKey) object).name);
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
