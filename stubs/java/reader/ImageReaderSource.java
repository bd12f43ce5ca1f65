// Stand-in for CameraX's ImageReaderProxy's second name (a marker of the same role), under the renamed name the code uses.
package reader;

public interface ImageReaderSource {
}
