package N1;

/** Stand-in for Guava's ListenableFuture (renamed). */
public interface a_2 {
}
