// Stand-in for CameraX's audio BufferProvider, named only as a type.
package app.buffer;

public interface AudioBuffer {
}
