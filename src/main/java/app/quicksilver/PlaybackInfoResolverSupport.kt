package app.quicksilver

import android.content.Context
import api.ApiClient
import api.DeviceProfile
import api.ItemKind
import api.PlaybackHint
import api.PlaybackInfoRequest
import app.paging.QueueEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The item's kind, as the resolver names it. */
val QuicksilverQueueItem.kind: ItemKind get() = itemType

/** The server's playback session id of the entry, kept under the entry's "QuicksilverSessionId" key. */
var QueueEntry.quicksilverSessionId: String?
    get() = QuicksilverKt.getQuicksilverSessionId(this)
    set(value) = QuicksilverKt.`quicksilverSessionId$delegate`.setValue(this, QuicksilverKt.`$$delegatedProperties`[2], value)

/** The entry's server session id as it changes (the resolver sets it once the server opened one). */
val QueueEntry.quicksilverSessionIdFlow: Flow<String?>
    get() = changes.map { quicksilverSessionId }.distinctUntilChanged()

/** The server's message when it refused to start the entry (429 stream_limit), or null. */
var QueueEntry.quicksilverRefusalMessage: String?
    get() = QuicksilverKt.`quicksilverRefusal$delegate`.getValue(this, QuicksilverKt.`$$delegatedProperties`[3]) as String?
    set(value) = QuicksilverKt.`quicksilverRefusal$delegate`.setValue(this, QuicksilverKt.`$$delegatedProperties`[3], value)

/**
 * The bitrate hint for the device's current network (ethernet, wifi or other); null when the
 * device has no network or the server has no hint.
 */
suspend fun ApiClient.getPlaybackHint(context: Context): PlaybackHint? {
    val networkType = NetworkUtils.getNetworkTransport(context) ?: return null
    return api.getPlaybackHint(this, networkType)
}

/** The playback-info request, with the fields named as the resolver names them. */
fun newPlaybackInfoRequest(
    profile: DeviceProfile,
    mediaFileId: Long?,
    audioStreamIndex: Int?,
    subtitleStreamIndex: Int?,
    maxBitrate: Long?,
    playId: String?,
    fallbackLevel: Int?,
    profileAdjusted: Boolean,
): PlaybackInfoRequest = PlaybackInfoRequest(profile, mediaFileId, audioStreamIndex, subtitleStreamIndex, maxBitrate, playId, fallbackLevel, profileAdjusted)
