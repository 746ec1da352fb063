/*
 * Passes episodeId and the session to the controller, which loads the following episode.
 */
package app.playback

import app.quicksilver.SessionState

suspend fun episodeSwitchCoroutine(
    controller: NextEpisodeDialogController,
    episodeId: Long,
    playback: SessionState,
) {
    controller.loadNextEpisode(episodeId, playback)
}
