// Stand-in for CameraX's SessionConfig.
package G;

public class P0_2 {
}
