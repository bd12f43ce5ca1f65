package camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for CameraX's SessionConfig.BaseBuilder: pending camera callbacks and all entries. */
public class SurfaceRegistry {
    public final Tracker tracker = new Tracker();
    public final Collection entries = new ArrayList();

    /** The pending callbacks of a builder. */
    public static class Tracker {
        public final List pending = new ArrayList();
    }
}
