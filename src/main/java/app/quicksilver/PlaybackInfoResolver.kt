/*
 * Turns a queued Quicksilver item into a playable item by asking the media server for playback
 * info and retrying whenever a refusal is recoverable. The queue item is read from the paging ref,
 * adjusted across attempts (fallback level, bitrate cap), and then written back to it together
 * with the server session id. The reporter is told the session started before buildPlaybackItem
 * turns the response into a PlaybackItem. That item carries a token-signed stream URL and the
 * audio and subtitle options.
 */
package app.quicksilver

import android.content.Context
import android.os.SystemClock
import api.ApiException
import api.ApiClient as MediaServerClient
import api.PlaybackInfo
import app.quicksilver.newPlaybackInfoRequest as PlaybackInfoRequest
import api.PlaybackProfiles
import api.ProfileOverrides
import app.paging.PagingRef
import app.quicksilver.QuicksilverKt.getQuicksilverItem as getQuicksilverItem2
import app.quicksilver.QuicksilverKt.setQuicksilverItem
import api.MediaFile
import api.MediaStream
import app.playback2.AudioOption
import app.playback2.ContainerFormat
import app.playback2.PlaybackInfoSource
import app.playback2.PlaybackItem
import app.playback2.PlaybackMode
import app.playback2.SubtitleOption
import app.playback2.VideoCodecOption
import app.util3.Log2
import kotlinx.coroutines.withTimeoutOrNull
import java.net.URLEncoder
import java.util.Locale
import java.util.UUID

class PlaybackInfoResolver(
    private val context: Context,
    private val repository: SessionManager2,
    private val callback: PlaybackReporter,
) : PlaybackInfoSource {
    /**
     * Returns null when the paging ref carries no queue item. Throws IllegalStateException when no
     * API session is active, and rethrows any ApiException that none of the retry branches
     * handles.
     */
    override suspend fun fetchPlaybackInfo(pagingRef: PagingRef): PlaybackItem? {
        var queueItem = getQuicksilverItem2(pagingRef) ?: return null
        val playId = queueItem.playId
        val api = (repository.stateHolder.value as SessionState?)?.api
            ?: throw IllegalStateException("No Quicksilver API session is active")
        // The fallback level is clamped to 0..2, so 5 becomes 2 and -1 becomes 0. A fresh UUID is
        // assigned when the item has no playId yet.
        queueItem = queueItem.copy(
            playbackFallbackLevel = queueItem.playbackFallbackLevel.coerceIn(0, 2),
            playId = playId ?: UUID.randomUUID().toString(),
        )
        val startedAtMs = SystemClock.elapsedRealtime()
        // Only a first resolve, one with no stored playId, asks for a playback hint. Later
        // resolves reuse the playId written back below and skip it.
        if (playId == null) {
            queueItem = applyPlaybackHint(queueItem, api)
        }
        // Each refusal the server can recover from adjusts the item and asks again
        while (true) {
            // On a first resolve, every attempt is timed from before the hint fetch, so the hint's
            // latency is counted. Otherwise each attempt is timed from its own send.
            val sendStartedAtMs = if (playId == null) startedAtMs else SystemClock.elapsedRealtime()
            try {
                // The profile is rebuilt on each pass because the loop may have raised the
                // fallback level.
                val profile = PlaybackProfiles.buildProfile(
                    context,
                    queueItem.playbackFallbackLevel,
                    ProfileOverrides(queueItem.excludedVideoCodecs, queueItem.excludedAudioCodecs),
                    2,
                )
                // The subtitle index goes through getValidBitrate, which may drop it.
                // profileAdjusted is true as soon as any video or audio codec is excluded.
                val request = PlaybackInfoRequest(
                    profile = profile,
                    mediaFileId = queueItem.mediaFileId,
                    audioStreamIndex = queueItem.audioStreamIndex,
                    subtitleStreamIndex = getValidBitrate(queueItem),
                    maxBitrate = queueItem.maxBitrate,
                    playId = queueItem.playId,
                    fallbackLevel = queueItem.playbackFallbackLevel,
                    profileAdjusted = queueItem.excludedVideoCodecs.isNotEmpty() || queueItem.excludedAudioCodecs.isNotEmpty(),
                )
                val playbackInfo = api.getPlaybackInfo(queueItem.kind, queueItem.itemId, request)

                // The updated item, including its playId, is stored on the paging ref before the
                // session is reported. A later fetch therefore sees a playId and skips the hint.
                val item = SubtitleHelpers.replaceStreamInfo(queueItem, playbackInfo)
                setQuicksilverItem(pagingRef, item)
                pagingRef.quicksilverSessionId = playbackInfo.sessionId
                callback.startSession(item, playbackInfo, sendStartedAtMs)
                return buildPlaybackItem(playbackInfo, api, pagingRef, item)
            } catch (e: ApiException) {
                val oldLevel = queueItem.playbackFallbackLevel
                val itemId = queueItem.itemId
                val kind = queueItem.kind
                val statusCode = e.statusCode
                val errorCode = e.errorCode
                // The server's retryAfterSeconds is reused as a target fallback level. It is
                // accepted only on a 409 incompatible_profile and only within oldLevel+1..2.
                // Example: oldLevel 0 with value 2 jumps straight to 2, while a value of 0 or 3
                // gives null and leads to the one-step branch.
                val retryLevel = e.retryAfterSeconds?.takeIf {
                    statusCode == 409 &&
                        errorCode == "incompatible_profile" &&
                        it in (oldLevel + 1)..2
                }
                // This branch fires at most once per call, because it clears maxBitrate and a
                // later pass can no longer match it. Downshift is also disabled, and the request
                // is retried at full bitrate.
                if (errorCode in bitrateCapErrorCodes && queueItem.maxBitrate != null) {
                    Log2.getLogger().warn("Server refused bitrate-capped playback (%s); restoring original bitrate", errorCode)
                    queueItem = queueItem.copy(maxBitrate = null, bitrateDownshiftAllowed = false)
                    continue
                } else if (retryLevel != null) {
                    Log2.getLogger().info(
                        "Server learned that %s:%s needs fallback level %s on this device; skipping to it",
                        kind.apiValue,
                        itemId,
                        retryLevel,
                    )
                    queueItem = queueItem.copy(playbackFallbackLevel = retryLevel)
                    continue
                } else if (statusCode == 409 &&
                    errorCode == "incompatible_profile" &&
                    oldLevel < 2
                ) {
                    val nextLevel = oldLevel + 1
                    Log2.getLogger().warn(
                        e,
                        "Retrying Quicksilver playback-info with fallback level %s for %s:%s",
                        nextLevel,
                        kind.apiValue,
                        itemId,
                    )
                    queueItem = queueItem.copy(playbackFallbackLevel = nextLevel)
                    continue
                } else {
                    // The message is kept only for a 429 stream_limit with non-blank text. Any
                    // other failure sets the field to null, clearing a message left by an earlier
                    // failure.
                    pagingRef.quicksilverRefusalMessage =
                        e.message?.takeIf { statusCode == 429 && errorCode == "stream_limit" && it.isNotBlank() }
                    throw e
                }
            }
        }
    }

    /**
     * Returns the item unchanged when a cap is already set, when downshift is not allowed, when
     * the hint takes longer than 500 ms (withTimeoutOrNull yields null), or when the hint call
     * fails.
     */
    private suspend fun applyPlaybackHint(item: QuicksilverQueueItem, api: MediaServerClient): QuicksilverQueueItem {
        if (item.maxBitrate != null || !item.bitrateDownshiftAllowed) {
            return item
        }

        val hint = try {
            withTimeoutOrNull(500L) {
                api.getPlaybackHint(context)
            }
        } catch (e: ApiException) {
            Log2.getLogger().warn(e, "Playback hint unavailable")
            return item
        }

        val lowered = hint ?: return item
        Log2.getLogger().info(
            "Starting %s:%s capped at %s after recent rebuffering (median %s kbps over %s plays)",
            item.kind.apiValue,
            item.itemId,
            lowered.recommendedMaxBitrate,
            lowered.basis.medianKbps,
            lowered.basis.plays,
        )
        // The hint changes only maxBitrate.
        return item.copy(
            maxBitrate = lowered.recommendedMaxBitrate,
        )
    }

    companion object {
        /**
         * Error codes on which the server refused a capped request; the request is retried
         * uncapped.
         */
        private val bitrateCapErrorCodes = setOf(
            "uhd_requires_capable_client",
            "transcode_unavailable",
            "transcode_limit",
        )

        /**
         * Returns the subtitle index to send, or null. Above fallback level 0, an embedded
         * subtitle (not external) whose lowercased codec is in SubtitleHelpers.subtitleCodecs is
         * left out of the request. Example: level 1 with such an internal track gives null, while
         * an external track, or a stream not found in the file, keeps its index.
         */
        private fun getValidBitrate(queueItem: QuicksilverQueueItem): Int? {
            val subtitleIndex = queueItem.subtitleStreamIndex ?: return null
            if (queueItem.playbackFallbackLevel != 0) {
                val file = (queueItem.mediaFiles as List<MediaFile>).firstOrNull { it.id == queueItem.mediaFileId }
                val stream = (file?.streams as List<MediaStream>?)?.firstOrNull { it.kind == "subtitle" && it.index == subtitleIndex }
                if (stream != null && !stream.isExternal && stream.codec.lowercase(Locale.ROOT) in SubtitleHelpers.subtitleCodecs) {
                    return null
                }
            }
            return subtitleIndex
        }

        fun buildPlaybackItem(
            info: PlaybackInfo,
            api: MediaServerClient,
            pagingRef: PagingRef,
            queueItem: QuicksilverQueueItem
        ): PlaybackItem {
            // Example: "/s/1.mp4?x=1" with token "a b" becomes "/s/1.mp4?x=1&token=a+b", since
            // URLEncoder encodes a space as "+".
            fun appendToken(url: String, token: String): String {
                var separator = if (url.contains("?")) "&" else "?"
                val encodedToken = URLEncoder.encode(token, Charsets.UTF_8.name())
                return "$url${separator}token=$encodedToken"
            }

            val token = info.streamToken
            val file = info.selectedMediaFile
            val mediaFileId = info.mediaFileId
            val streamUrlPath = info.streamUrl
            val delivery = info.mode

            val videoStream = if (token == null) {
                api.resolveUrl(streamUrlPath)
            } else {
                appendToken(api.resolveUrl(streamUrlPath), token)
            }

            // The subtitle is looked up in the queue item's files by the mediaFileId from the
            // response, not by the one requested.
            val selectedSubtitle = queueItem.subtitleStreamIndex?.let { index ->
                (queueItem.mediaFiles as List<MediaFile>).firstOrNull { it.id == mediaFileId }?.streams?.let { it as List<MediaStream> }?.firstOrNull { it.kind == "subtitle" && it.index == index }
            }
            // A track index inside the stream is used only when delivery is direct and the server
            // reports the subtitle as embedded. All other cases give no internal option.
            val embeddedSubtitleTrackIndex = if (selectedSubtitle == null || delivery != "direct" || info.subtitleDelivery != "embedded") {
                null
            } else {
                SubtitleHelpers.findSubtitleIndex(file, selectedSubtitle.index)
            }
            val internalSubtitleOption = if (selectedSubtitle == null || embeddedSubtitleTrackIndex == null) {
                null
            } else {
                SubtitleOption(codec = selectedSubtitle.codec, language = selectedSubtitle.language, title = SubtitleHelpers.describeSubtitle(selectedSubtitle), index = embeddedSubtitleTrackIndex)
            }
            val externalSubtitleOptionUrl = info.externalSubtitleUrl?.let { subtitleUrlPath ->
                val resolvedSubtitleOptionUrl = api.resolveUrl(subtitleUrlPath)
                if (token == null) resolvedSubtitleOptionUrl else appendToken(resolvedSubtitleOptionUrl, token)
            }

            // Without a server session id, the id is built as kind:itemId:mediaFileId.
            val sessionId = info.sessionId ?: "${queueItem.kind.apiValue}:${queueItem.itemId}:$mediaFileId"
            return PlaybackItem(
                id = sessionId,
                mode = when (delivery) {
                    "direct" -> PlaybackMode.Direct
                    "remux" -> PlaybackMode.Remux
                    else -> PlaybackMode.Transcode
                },
                container = ContainerFormat(info.container ?: streamUrlPath.substringAfterLast('.', "mp4")),
                options = buildList {
                    info.videoCodec?.let { add(VideoCodecOption(it)) }
                    info.audioCodec?.let {
                        val audioStreams = (file.streams as List<MediaStream>).filter { stream -> stream.kind == "audio" }
                        val selectedAudio = audioStreams.firstOrNull { stream -> stream.index == info.selectedAudioStreamIndex } ?: audioStreams.firstOrNull()
                        // The channel count comes from the selected audio stream, else the first
                        // audio stream. It falls back to 2 when there is none or the count is not
                        // positive.
                        val channels = selectedAudio?.channels?.takeIf { count -> count > 0 } ?: 2
                        // For direct delivery, the index is the position among audio streams only.
                        // Example: streams with indices 0 (video), 1 and 2 (audio) and selected
                        // index 2 give 1. A selection that is not found gives null.
                        val trackIndex = if (delivery != "direct") {
                            null
                        } else {
                            queueItem.audioStreamIndex?.let { selectedIndex ->
                                (queueItem.mediaFiles as List<MediaFile>).firstOrNull { it.id == mediaFileId }
                                    ?.streams?.let { it as List<MediaStream> }
                                    ?.filter { stream -> stream.kind == "audio" }
                                    ?.indexOfFirst { stream -> stream.index == selectedIndex }
                                    ?.takeIf { audioTrackIndex -> audioTrackIndex >= 0 }
                            }
                        }
                        add(AudioOption(channels = channels, index = trackIndex, codec = it))
                    }
                    internalSubtitleOption?.let { add(it) }
                    // An external subtitle is always offered as "vtt", with language and title
                    // taken from the selected stream when there is one.
                    externalSubtitleOptionUrl?.let { subtitleOptionUrl ->
                        add(
                            SubtitleOption(
                                codec = "vtt",
                                url = subtitleOptionUrl,
                                language = selectedSubtitle?.language,
                                title = selectedSubtitle?.let(SubtitleHelpers::describeSubtitle),
                            ),
                        )
                    }
                },
                paging = pagingRef,
                url = videoStream,
                serverManaged = delivery != "direct",
            )
        }
    }
}
