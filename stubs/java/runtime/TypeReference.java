// Stand-in for kotlin.reflect.KClass (renamed).
package runtime;

public interface TypeReference {
    boolean isInstance(Object value);

    Class<?> getJavaClass();
}
