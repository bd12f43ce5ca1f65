package E0;

/** Stand-in for a Kotlin Function1 lambda (renamed). */
public interface K_2 {
    Object invoke(Object value);
}
