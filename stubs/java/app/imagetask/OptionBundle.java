package app.imagetask;

/** Stand-in for CameraX's GlRenderer init config. */
public interface OptionBundle {
}
