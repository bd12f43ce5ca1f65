package config;

/** Stand-in for CameraX's MutableConfig. */
public interface ReadableSettings {
}
