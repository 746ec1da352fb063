package app.player

import android.content.Context
import app.plugin.PlayerPlugin
import app.plugin.PluginHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the plugins installed before the player is built. A plugin may also give the position
 * and duration providers; the volume state is shared with the player config.
 */
class PluginRegistry(val context: Context) {
    val entries = ArrayList<PluginHolder>()
    var positionProvider: Any? = null
    var durationProvider: Any? = null
    var volumeState: MutableStateFlow<Float>? = MutableStateFlow(1f)

    fun install(plugin: PlayerPlugin) {
        entries.add(PluginHolder(plugin))
    }
}
