// Stand-in for CameraX's CameraInfoInternal: h() is its implementation.
package G;

public interface D_2 {
    D_2 h();
}
