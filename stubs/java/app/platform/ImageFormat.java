// Stand-in for a camera plugin's pigeon enum (renamed): values travel as raw. Its constants are not
// known here.
package app.platform;

public enum ImageFormat {
    ;
    public final int raw;

    ImageFormat(int raw) {
        this.raw = raw;
    }
}
