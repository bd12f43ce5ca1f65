// Stand-in for a camera plugin's pigeon enum (renamed): values travel as raw. Its constants are not
// known here.
package app.platform;

public enum Orientation {
    ;
    public final int raw;

    Orientation(int raw) {
        this.raw = raw;
    }
}
