package target;

/** Stand-in for CameraX's TargetConfig: the target class and name option ids. */
public interface TargetSettings {
    Object TARGET_CLASS = "camerax.core.target.class";
    Object TARGET_NAME = "camerax.core.target.name";
}
