package camera;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for CameraX's CaptureConfig.Builder: later options override earlier ones. */
public final class RequestConfigBuilder {
    public int templateType = -1;
    public final Set surfaces = new HashSet();
    private final MutableOptions options = MutableOptions.create();

    /**
     * Unlike CameraX, a MultiValueSet option is replaced here, not merged.
     */
    public void addOptions(ImmutableOptions config) {
        options.values.putAll(config.values);
    }

    public RequestConfig build() {
        return new RequestConfig(templateType, new ArrayList(surfaces), ImmutableOptions.from(options));
    }
}
