/*
 * Ends the given session with the flag off, then stops if the scope is no longer active. If the
 * target is an episode and the autoplay setting is on, it starts loading the next episode.
 * Otherwise, or when no player session exists, finishIfOffline is called instead.
 */
package app.playback

import androidx.lifecycle.lifecycleScope
import api.ItemKind
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.kind
import app.settings.SettingKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EpisodeUpdateBlock(val session: PlaybackSession?, val owner: PlaybackFragment, val delayMillis: Long, val target: QuicksilverQueueItem?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (session != null) {
            owner.endPlaybackSession(session, delayMillis, false)
        }
        if (!scope.isActive) {
            return
        }
        if (target != null && target.kind == ItemKind.Episode && owner.settings.get(SettingKeys.autoplayNextEpisode) as Boolean) {
            val playerMgr = owner.sessionOrNull ?: run {
                owner.finishIfOffline()
                return
            }
            val sessions = owner.nextEpisodeLoader
            val itemId = target.itemId
            // Replaces any load that is still running.
            sessions.skipCount++
            sessions.loadJob?.cancel()
            // The load runs in the view lifecycle scope, not the caller's scope, so it ends with
            // the view rather than with this call.
            sessions.loadJob = sessions.activity.viewLifecycleOwner.lifecycleScope.launch {
                episodeLoadCoroutine(sessions, itemId, playerMgr)
            }
            return
        }
        owner.finishIfOffline()
    }
}
