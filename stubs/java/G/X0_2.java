// Stand-in for CameraX's UseCaseAttachInfo: session config (a), use case config (b), and the
// attached (e) and active (f) flags.
package G;

import java.util.List;

public final class X0_2 {
    public final P0_2 a;
    public final Z0_2 b;
    public final l c;
    public final List d;
    public boolean e;
    public boolean f;

    public X0_2(P0_2 a, Z0_2 b, l c, List d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
