// Stand-in for androidx DataStore's MutablePreferences (internal members under the names the code uses): the map and its frozen flag.
package app.detector.writer

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PreferencesState(private val map: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    @JvmField
    val frozen = Flag(AtomicBoolean(startFrozen))

    fun asMap(): Map<Any?, Any?> = Collections.unmodifiableMap(map)

    /** DataStore's AtomicBoolean wrapper; value is the java.util.concurrent one. */
    class Flag(@JvmField val value: Any)
}
