// Stand-in for CameraX camera2's Camera2CameraInfoImpl: c is its Camera2CameraInfo.
package x;

import app.adapter.TypedHolder;

public abstract class y_2 implements G.D_2 {
    public TypedHolder c;
}
