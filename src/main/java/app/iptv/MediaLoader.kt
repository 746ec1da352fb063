package app.iptv

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ts.TsExtractor
import app.iptv.IptvChannel as Channel
import app.iptv.IptvRepository as XtreamClient
import app.stream.LiveStream as SourceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

/**
 * Waits for the pending work, then starts the live stream for [item] on [session]
 * unless the session was released or tuned to another request in the meantime.
 */
class MediaLoader(private val pendingJob: Job?, private val loader: SourceLoader?, private val session: TimeShiftManager, private val generation: Long, private val config: IptvAccount, private val item: Channel) {
    suspend fun run() {
        pendingJob?.join()
        loader?.close()
        // Stale requests are dropped: only a live session still tuned to this generation
        // proceeds.
        if (session.released || session.tuneGeneration != generation) return
        val player = session.player
        if (session.bufferState.suppressed) {
            session.startStream(config, item, generation)
            return
        }
        // ts is used whenever listed, m3u8 only when listed without ts; with neither listed, ts is
        // used.
        val useM3u8 = !config.formats.contains("ts") && config.formats.contains("m3u8")
        val url = XtreamClient.buildLiveStreamUrl(config, item, if (useM3u8) "m3u8" else "ts").toString()
        val mimeType = if (useM3u8) MimeTypes.APPLICATION_M3U8 else MimeTypes.VIDEO_MP2T
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setMediaId(item.id)
            .setMimeType(mimeType)
            .build()
        // An HLS playlist goes to the HLS source; a TS stream gets only the TS extractor.
        val mediaSource = if (useM3u8) HlsMediaSource.Factory(ChannelPlayerFactory(session, generation)).createMediaSource(mediaItem)
        else ProgressiveMediaSource.Factory(
            ChannelPlayerFactory(session, generation),
            ExtractorsFactory { arrayOf(TsExtractor()) }
        ).createMediaSource(mediaItem)
        player.setMediaSource(mediaSource)
        // Observers see buffering with no leftover error, time-shift or status from the previous
        // stream.
        session.stateFlow.update { it.copy(isBuffering = true, playbackError = null, timeShift = null, status = null) }
        player.prepare()
        player.setPlayWhenReady(true)
    }
}
