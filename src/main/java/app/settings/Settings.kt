package app.settings

import app.prefs.keys.ParameterDefinition

/** How the display follows the video's frame rate. */
enum class FrameRateMatching {
    /** The display keeps its mode. */
    DISABLED,

    /** The closest refresh rate, at the display's largest resolution. */
    REFRESH_RATE,

    /** The closest refresh rate, at the resolution closest to the video's. */
    REFRESH_RATE_AND_RESOLUTION,
}

/** Player settings that the player screen reads from its settings store. */
object Settings {
    @JvmField
    val MATCH_FRAME_RATE = ParameterDefinition("match_frame_rate", FrameRateMatching.DISABLED, FrameRateMatching::class)
}

object SettingKeys {
    /** At the end of an episode, the next one is fetched and offered. */
    @JvmField
    val autoplayNextEpisode = ParameterDefinition("autoplay_next_episode", true, Boolean::class)
}
