package P0;

/** Stand-in for an unidentified library callback interface (renamed). */
public interface y_2 {
    void e(Object value);
}
