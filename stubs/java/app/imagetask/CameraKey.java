// Stand-in for a renamed CameraX type used as a map key (a use case).
package app.imagetask;

public class CameraKey {
}
