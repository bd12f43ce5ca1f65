package camera;

import java.util.List;

/** Stand-in for CameraX's CaptureConfig: template, surfaces and options of one request. */
public final class RequestConfig {
    public final int templateType;
    public final List surfaces;
    public final ImmutableOptions options;

    public RequestConfig(int templateType, List surfaces, ImmutableOptions options) {
        this.templateType = templateType;
        this.surfaces = surfaces;
        this.options = options;
    }
}
