/*
 * Gives a block a new PreferencesState built from a mutable copy of the input's map, with false as
 * its second argument, and returns that copy once the block finishes.
 */
package app.detector.writer

class PreferencesTransaction(
    private val block: suspend (PreferencesState) -> Unit
) {

    suspend operator fun invoke(preferences: PreferencesState): PreferencesState {
        val editPreferences = PreferencesState(
            preferences.asMap().toMutableMap(),
            false
        )
        block(editPreferences)
        return editPreferences
    }
}
