// Stand-in for a CameraX result handed to a ResultCallback, named only as a type.
package app.imagetask;

public interface ResultPayload {
}
