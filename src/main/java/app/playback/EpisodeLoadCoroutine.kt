/*
 * Suspends while the controller loads the episode that follows episodeId for this session.
 */
package app.playback

import app.quicksilver.SessionState

suspend fun episodeLoadCoroutine(
    controller: NextEpisodeDialogController,
    episodeId: Long,
    playback: SessionState,
) {
    controller.loadNextEpisode(episodeId, playback)
}
