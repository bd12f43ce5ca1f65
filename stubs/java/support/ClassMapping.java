// Stand-in for kotlin's KClass.java (renamed).
package support;

import runtime.TypeReference;

public final class ClassMapping {
    private ClassMapping() {
    }

    public static Class<?> javaClassOf(TypeReference type) {
        return type.getJavaClass();
    }
}
