// Stand-in for R8's enum-ordinal helper of CaptureSession.State: h(state) is the ordinal.
package x;

public final class t_2 {
    public static int h(int state) {
        return state - 1;
    }
}
