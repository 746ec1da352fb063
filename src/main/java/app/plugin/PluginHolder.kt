package app.plugin

import app.player.ComponentCollector

/** A plugin adds its backend, components and resolvers to the collector. */
fun interface PlayerPlugin {
    fun register(collector: ComponentCollector)
}

class PluginHolder(@JvmField val component: PlayerPlugin)
