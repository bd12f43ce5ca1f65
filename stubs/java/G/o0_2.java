// Stand-in for CameraX's MutableOptionsBundle: q(option, value) inserts or replaces an option.
package G;

public class o0_2 extends u0_2 {
    public void q(c_2 option, Object value) {
        options.put(option, value);
    }
}
