package storage;

/** Stand-in for a vendor tracker's Room DAO. */
public interface EventDao {
    long insert(EventRecord record);
}
