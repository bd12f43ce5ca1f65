package app.adapter;

/** Stand-in for CameraX's AudioSource.AudioSourceCallback. */
public interface AudioCallback {
}
