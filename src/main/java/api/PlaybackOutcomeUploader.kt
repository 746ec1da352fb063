package api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Uploads pending playback outcomes to the server, per server URL and account key,
 * if the server supports them.
 */
class PlaybackOutcomeUploader(
    private val outcomeStore: AttemptStore,
    private val logger: (String, Throwable?) -> Unit,
) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField
    val lock = Any()
    @JvmField
    var pendingTarget: Bound? = null
    @JvmField
    var syncJob: Job? = null
    private val supportCache = LinkedHashMap<String, Boolean>()

    internal suspend fun syncSession(session: Bound) {
        try {
            if (!supportsPlaybackOutcomes(session.api)) return
            flushPendingOutcomes(session)
        } catch (error: CancellationException) {
            // CancellationException is a RuntimeException, so without this rethrow the catch below
            // would swallow coroutine cancellation.
            throw error
        } catch (error: ApiException) {
            // The entries stay pending and the next sync retries.
            logger("Playback outcome upload failed (status=${error.statusCode}); kept for retry", error)
        } catch (error: RuntimeException) {
            logger("Playback outcome upload failed: ${error.javaClass.simpleName}", error)
        }
    }

    /** Returns false only for a 400 rejection (caller should narrow the batch);
     * any other ApiException propagates and keeps the batch pending. */
    private suspend fun postOutcomes(api: ApiClient, outcomes: List<JournalEntry>): Boolean {
        val attemptIds = outcomes.map { it.outcome.attemptId }
        try {
            api.sendRequest(
                "POST",
                "/api/client/playback-outcomes",
                PlaybackOutcomeBatch(ArrayList(outcomes.map { it.outcome })),
            )
        } catch (error: ApiException) {
            // Any status but 400 propagates to syncSession. The whole batch then stays in the
            // store for the next sync.
            if (error.statusCode != 400) throw error
            // A single entry rejected with 400 is deleted so it cannot block later syncs. For a
            // larger batch, false tells the caller to retry the entries one by one.
            if (outcomes.size == 1) {
                outcomeStore.deleteAttempts(attemptIds)
                logger("Server rejected a playback outcome (${error.message}); dropped", null)
            }
            return false
        }
        // Entries are deleted only after the POST succeeds, so a failure anywhere above keeps them
        // pending.
        outcomeStore.deleteAttempts(attemptIds)
        return true
    }

    private suspend fun supportsPlaybackOutcomes(api: ApiClient): Boolean {
        val baseUrl = api.baseUrl
        // The lock is not held across getServerInfo because a suspend call cannot run inside
        // synchronized. Two callers may both query the server, and the last write wins.
        synchronized(lock) {
            supportCache[baseUrl]?.let { return it }
        }
        // A missing "playbackOutcomes" key counts as 0, which means not supported.
        val supported = (api.getServerInfo().diagnostics["playbackOutcomes"] as Int? ?: 0) >= 1
        synchronized(lock) {
            supportCache[baseUrl] = supported
        }
        return supported
    }

    private suspend fun flushPendingOutcomes(session: Bound) {
        val api = session.api
        val baseUrl = api.baseUrl
        val accountKey = session.accountKey
        // Other accounts' entries stay untouched, only this account is read
        // from the store.
        val batches =
            synchronized(outcomeStore.lock) {
                // Prune runs before listing, so pruned entries are never uploaded.
                outcomeStore.prune()
                (outcomeStore.listEntries() as List<Pair<*, JournalEntry>>).map { it.second }
                    // Keep the pending list inspectable per server/account:
                    // entries from other accounts are not sent to this session.
                    .filter { it.serverBaseUrl == baseUrl && it.accountKey == accountKey }
                    // Unfinished entries written by this process may still change;
                    // they are skipped until finished.
                    .filter { it.finished || it.processToken != outcomeStore.processToken }
                    .chunked(20)
            }
        for (batch in batches) {
            if (postOutcomes(api, batch)) continue
            if (batch.size == 1) continue // already dropped above
            // Only a 400 rejection gets here: retry one by one, so a
            // single bad entry can't block the rest.
            for (entry in batch) postOutcomes(api, listOf(entry))
        }
    }
}
