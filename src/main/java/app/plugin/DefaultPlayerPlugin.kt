package app.plugin

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import app.player.ComponentCollector
import app.player.playback.ExoPlayerOptions
import app.player.playback.SubtitleManager
import app.quicksilver.PlaybackInfoResolver
import org.koin.core.scope.Scope

/**
 * The app's own plugin: the ExoPlayer backend, and the resolver that asks the media server for the
 * stream of each queue entry.
 */
class DefaultPlayerPlugin(private val scope: Scope) : PlayerPlugin {
    override fun register(collector: ComponentCollector) {
        val context = scope.get<Context>()
        val options = ExoPlayerOptions(false, false, DefaultDataSource.Factory(context), emptyList<Any>())
        collector.backend(SubtitleManager(context, options))
        collector.resolver(PlaybackInfoResolver(context, scope.get(), scope.get()))
    }
}
