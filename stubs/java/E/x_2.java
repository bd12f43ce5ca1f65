// Stand-in for a CameraX use case class; the code only names it as a target class.
package E;

public class x_2 {
}
