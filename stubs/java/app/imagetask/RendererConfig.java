package app.imagetask;

/** Stand-in for CameraX's GlRenderer init config under its second name. */
public interface RendererConfig extends OptionBundle {
}
