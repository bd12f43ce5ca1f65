package collection;

/** Stand-in for androidx's SafeIterableMap: a linked list of entries. */
public class LinkedMap {
    public int size;
    public LinkedEntry head;
    public LinkedEntry tail;

    public LinkedEntry findEntry(Object key) {
        LinkedEntry entry = head;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }
}
