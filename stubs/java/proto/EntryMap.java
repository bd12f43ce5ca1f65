package proto;

import java.util.LinkedHashMap;

/** Stand-in for protobuf's MapFieldLite: a map that can be frozen. */
public class EntryMap extends LinkedHashMap<Object, Object> {
    /**
     * Puts still work when this is false, where MapFieldLite throws UnsupportedOperationException
     * once frozen.
     */
    public boolean mutable = true;

    public EntryMap() {
    }

    public EntryMap(EntryMap other) {
        super(other);
    }
}
