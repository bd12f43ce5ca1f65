// Stand-in for CameraX's UseCaseConfig.
package G;

public interface Z0_2 {
}
