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
    @JvmField
    val entries = ArrayList<PluginHolder>()
    @JvmField
    var positionProvider: Any? = null
    @JvmField
    var durationProvider: Any? = null
    @JvmField
    var volumeState: MutableStateFlow<Float>? = MutableStateFlow(1f)

    fun install(plugin: PlayerPlugin) {
        entries.add(PluginHolder(plugin))
    }
}
