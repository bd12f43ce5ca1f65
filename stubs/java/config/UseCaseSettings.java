package config;

/** Stand-in for CameraX's UseCaseConfig: the capture-type option id. */
public interface UseCaseSettings {
    /**
     * A plain string here; CameraX keys this option by a Config.Option.
     */
    Object CAPTURE_KIND = "camerax.core.useCase.captureType";
}
