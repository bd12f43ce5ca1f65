// Stand-in for CameraX's Config.Option: an option identified by its id.
package G;

public final class c_2 {
    public final String id;

    public c_2(String id) {
        this.id = id;
    }
}
