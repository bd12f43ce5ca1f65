// Stand-in for kotlin.collections.CollectionsKt under its renamed name (L3.j_2): listOf(vararg).
package L3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static List w(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
