package F;

/** Stand-in for CameraX's ProcessingRequest (renamed): a is its request id. */
public class p_2 {
    public int a;
}
