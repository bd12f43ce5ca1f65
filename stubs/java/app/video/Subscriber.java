// Stand-in for a CameraX video type named only as a type.
package app.video;

public interface Subscriber {
}
