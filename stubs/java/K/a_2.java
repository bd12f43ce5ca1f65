package K;

/** Stand-in for CameraX's AsyncFunction (renamed). */
public interface a_2 {
    N1.a_2 apply(Object input);
}
