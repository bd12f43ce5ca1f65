package config;

/** Stand-in for CameraX's UseCaseConfig.Builder. */
public interface UseCaseSettingsBuilder {
    UseCaseSettings buildSettings();
}
