package app.iptv

/**
 * Runs a login sync in the background.
 */
internal class ForceReloadJob(val repository: LiveTvLoginManager) {

    suspend fun run() {
        // Nothing here catches failures from syncLogin.
        repository.syncLogin(false)
    }
}
