/*
 * Exposes the EnvironmentApi singleton as a constant that every implementer of this interface
 * inherits.
 */
package unnamed;

public interface EnvironmentApiHolder {
    EnvironmentApi api = EnvironmentApi.INSTANCE;
}
