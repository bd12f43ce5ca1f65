// Stand-in for CameraX's ReadableConfig: v() is the config it reads from.
package G;

public interface E0_2 {
    S_2 v();
}
