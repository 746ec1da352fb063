package app.prefs

import android.content.Context
import app.player.PlayerHub

/** The player's saved preferences: the volume, restored when the player screen opens. */
class PlayerPrefs(context: Context, private val hub: PlayerHub) {
    private val store = context.getSharedPreferences("player", Context.MODE_PRIVATE)

    /** Restores the saved volume on the player, then applies and saves every change. */
    suspend fun applyAndTrack() {
        val volume = hub.config.volumeState
        volume.value = store.getFloat(KEY_VOLUME, volume.value)
        volume.collect { value ->
            hub.backend.player.volume = value
            store.edit().putFloat(KEY_VOLUME, value).apply()
        }
    }

    private companion object {
        const val KEY_VOLUME = "volume"
    }
}
