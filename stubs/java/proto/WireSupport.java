// Stand-in for a protobuf-lite static that the map reader loads and does not use.
package proto;

public final class WireSupport {
    public static final Object marker = new Object();
}
