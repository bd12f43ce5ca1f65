package messages;

/** Stand-in for a vendor tracker's protobuf-lite context message (fields as the code names them). */
public class ContextMessage {
    public static final ContextMessage defaultInstance = new ContextMessage();
    public int d, q, B;
    public String e, f, g, h, k, l, m, n, o, p, r, s, u, v, w, x_3, y, z, A;

    public ContextBuilder createBuilder() {
        return new ContextBuilder();
    }
}
