package app.work

import app.playback.DelayedSyncBlock
import app.playback.PlaybackSessionFinalizationResult
import app.playback.PlaybackSessionKey
import app.playback.ServiceCallBlock
import androidx.compose.runtime.saveable.Saver as StateFolder
import androidx.compose.runtime.saveable.SaverScope as StateHolderRequest
import kotlinx.coroutines.sync.Mutex as ChannelUpdateMutex

/**
 * Multi-purpose holder: [kind] selects how [primary] and [secondary] are used.
 */
open class TaggedHolder : StateFolder<Any?, Any> {

    @JvmField
    var kind: Int = 0
    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null


    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, i: Int) {
        kind = i
        this.primary = primary
        this.secondary = secondary
    }

    constructor(i: Int) {
        kind = i

        // Every kind built here gets the mutex and set that runSuspending uses (kinds 13 and 14,
        // which no built class creates, are in TaggedHolderCases).
        when (i) {
            else -> {
                this.primary = ChannelUpdateMutex()
                secondary = LinkedHashSet<Any?>()
            }
        }
    }

    override fun StateHolderRequest.save(value: Any?) =
        (primary as (StateHolderRequest, Any?) -> Any?).invoke(this, value)

    override fun restore(value: Any) = (secondary as (Any?) -> Any?).invoke(value)

    /**
     * Runs under the mutex so that checks of and insertions into the set of
     * finalized sessions are serialized.
     */
    suspend fun runSuspending(
        key: PlaybackSessionKey,
        delayed: DelayedSyncBlock,
        service: ServiceCallBlock
    ): PlaybackSessionFinalizationResult {
        val finalizedSessions = secondary as LinkedHashSet<PlaybackSessionKey>
        val mutex = primary as ChannelUpdateMutex
        mutex.lock()
        try {
            // A key that was already finalized returns false without running either block.
            if (finalizedSessions.contains(key)) {
                // Session already finalized
                return PlaybackSessionFinalizationResult(false, null, null)
            }
            var progressException: Exception? = null
            try {
                // A failure here is kept and does not prevent the service call from running.
                delayed()
            } catch (e: Exception) {
                progressException = e
            }

            var endException: Exception? = null
            try {
                service()
            } catch (e: Exception) {
                endException = e
            }

            // The key is recorded only when the service call succeeded, so a failed finalization
            // can be retried with the same key.
            if (endException == null) {
                finalizedSessions.add(key)
            }
            return PlaybackSessionFinalizationResult(
                true,
                progressException,
                endException
            )
        } finally {
            // Runs on the early return and on any Throwable that is not caught above, so the mutex
            // is never left held.
            mutex.unlock(null)
        }
    }
}
