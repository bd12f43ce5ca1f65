package capture;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's MutableTagBundle. */
public class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
