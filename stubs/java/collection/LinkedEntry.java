package collection;

/** Stand-in for androidx's SafeIterableMap.Entry: a key, a value and its neighbours. */
public class LinkedEntry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
