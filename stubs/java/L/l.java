// Stand-in for CameraX's TargetConfig options: target class (u0) and target name (t0).
package L;

import G.c_2;

public final class l {
    public static final c_2 u0 = new c_2("camerax.core.target.class");
    public static final c_2 t0 = new c_2("camerax.core.target.name");
}
