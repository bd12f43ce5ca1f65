package x;

/** Stand-in for an unidentified library callback target (renamed). */
public interface x_2 {
    void g(Object value);
}
