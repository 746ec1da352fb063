/*
 * Deletes the server session named by the source configuration. A 404 response counts as success,
 * and any other API failure is rethrown.
 */
package app.playback

import api.ApiException

class DeleteSessionBlock(val owner: PlaybackSession) {

    suspend fun invokeSuspend() {
        try {
            owner.playerHolder.apiClient.sendRequest(method = "DELETE", path = "/api/sessions/" + owner.sourceConfig.sessionId)
        } catch (e: ApiException) {
            val statusCode = e.statusCode
            // A session that is already gone counts as deleted.
            if (statusCode == null || statusCode.toInt() != 404) {
                throw e
            }
        }
    }
}
