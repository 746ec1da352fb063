package app.preference

import app.prefs.keys.ParameterDefinition
import app.prefs.store.PreferenceStore

/** When the clock shows: always, in menus only, during video only, or never. */
enum class ClockBehavior { ALWAYS, IN_MENUS, IN_VIDEO, NEVER }

/** The user's display preferences, kept in the app's default preference store. */
class UserPreferences(private val store: PreferenceStore) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ParameterDefinition<T>): T = store.getPreferenceValue(key) as T

    operator fun <T> set(key: ParameterDefinition<T>, value: T) = store.putPreference(key, value)

    companion object {
        @JvmField
        val clockBehavior = ParameterDefinition("clock_behavior", ClockBehavior.ALWAYS, ClockBehavior::class)
    }
}
