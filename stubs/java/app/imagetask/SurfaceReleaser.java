// Stand-in for CameraX's SurfaceOutput close event: the output to release.
package app.imagetask;

import app.processing.SurfaceOwner;

public final class SurfaceReleaser {
    public final SurfaceOwner owner;

    public SurfaceReleaser(SurfaceOwner owner) {
        this.owner = owner;
    }
}
