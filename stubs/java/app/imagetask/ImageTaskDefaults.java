package app.imagetask;

/** Stand-in for an unidentified CameraX defaults holder, only named by the code. */
public final class ImageTaskDefaults {
}
