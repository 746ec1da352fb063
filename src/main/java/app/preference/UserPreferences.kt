package app.preference

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import app.prefs.keys.ParameterDefinition
import app.prefs.store.PreferenceStore

/** When the clock shows: always, in menus only, during video only, or never. */
enum class ClockBehavior { ALWAYS, IN_MENUS, IN_VIDEO, NEVER }

/**
 * The next-episode prompt counts down and plays the episode by itself; with [autoPlay], once
 * [skipCount] prompts were seen or [skipWindow] has passed since the count last started, it
 * waits for the user instead.
 */
enum class NextEpisodeBehavior(val autoPlay: Boolean, val skipCount: Int, val skipWindow: Duration) {
    PROMPT(false, 0, Duration.ZERO),
    AUTO_PLAY(true, 3, 90.minutes),
}

/** The user's display preferences, kept in the app's default preference store. */
class UserPreferences(private val store: PreferenceStore) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ParameterDefinition<T>): T = store.getPreferenceValue(key) as T

    operator fun <T> set(key: ParameterDefinition<T>, value: T) = store.putPreference(key, value)

    companion object {
        @JvmField
        val clockBehavior = ParameterDefinition("clock_behavior", ClockBehavior.ALWAYS, ClockBehavior::class)

        /** How the next-episode prompt behaves at the end of an episode. */
        @JvmField
        val playbackSettings = ParameterDefinition("next_episode_behavior", NextEpisodeBehavior.PROMPT, NextEpisodeBehavior::class)

        /** How long the next-episode prompt counts down before the episode plays. */
        @JvmField
        val countdownMs = ParameterDefinition("next_episode_countdown_ms", 10_000L, Long::class)
    }
}
