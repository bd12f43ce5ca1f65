// Stand-in for CameraX's Config.
package G;

public interface S_2 {
}
