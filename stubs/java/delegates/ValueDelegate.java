// Stand-in for a ReadWriteProperty-like delegate whose methods take the property first.
package delegates;

import kotlin.reflect.KProperty;

public interface ValueDelegate {
    Object getValue(KProperty<?> property, Object thisRef);

    void setValue(KProperty<?> property, Object value);
}
