// Stand-in for CameraX's SessionConfig.ValidatingBuilder: a(config) adds a session config.
package G;

import java.util.ArrayList;
import java.util.List;

public final class O0_2 {
    public final List<P0_2> added = new ArrayList<>();

    public void a(P0_2 config) {
        // This only records the config, while CameraX's builder merges it and marks itself invalid
        // on a conflict.
        added.add(config);
    }
}
