// Stand-in for the surface processors' output-close listener (1: DefaultSurfaceProcessor, 2: DualSurfaceProcessor).
package app.binding;

import app.processing.SurfaceOwner;

public final class SurfaceBinding {
    public final int kind;
    public final Object coordinator;
    public final SurfaceOwner owner;

    public SurfaceBinding(int kind, Object coordinator, SurfaceOwner owner) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.owner = owner;
    }
}
