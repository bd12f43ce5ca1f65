/*
 * Wraps a suspending edit block and sets the frozen flag of the state it returns to true. The cast
 * requires frozen.value to be an AtomicBoolean.
 */
package app.detector.writer

import java.util.concurrent.atomic.AtomicBoolean

class PreferencesEditor(
    private val block: suspend (PreferencesState) -> PreferencesState
) : suspend (PreferencesState) -> PreferencesState {

    override suspend fun invoke(preferences: PreferencesState): PreferencesState {
        val editedPreferences = block(preferences)
        // Flags the returned preferences as frozen.
        (editedPreferences.frozen.value as AtomicBoolean).set(true)
        return editedPreferences
    }
}
