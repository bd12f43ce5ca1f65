// Stand-in for CameraX's StreamSpec.
package G;

public class l {
}
