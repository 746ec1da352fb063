package app.playback2

import app.paging.PagingRef

/** How the server delivers a stream. */
enum class PlaybackMode { Direct, Remux, Transcode }

@JvmInline
value class ContainerFormat(val name: String)

/** One part of a resolved stream: its video codec, an audio track or a subtitle track. */
sealed interface StreamOption

data class VideoCodecOption(val codec: String) : StreamOption

/** index is the position among the file's audio streams (the player's audio group), or null. */
data class AudioOption(val channels: Int, val index: Int?, val codec: String) : StreamOption {
    val groupIndex: Int? get() = index
}

/**
 * A subtitle track: embedded (index is its text group, url is null) or external (url set).
 */
data class SubtitleOption(
    val codec: String,
    val language: String? = null,
    val title: String? = null,
    val index: Int? = null,
    val url: String? = null,
) : StreamOption {
    val label: String? get() = title
}

/** A stream that a resolver found for a queue entry. */
data class PlaybackItem(
    val id: String,
    val mode: PlaybackMode,
    val container: ContainerFormat,
    val options: List<StreamOption>,
    val paging: PagingRef,
    val url: String,
    val serverManaged: Boolean,
) {
    val tracks: List<StreamOption> get() = options

    /** No subtitle track was chosen for this stream. */
    val subtitlesDisabled: Boolean get() = options.none { it is SubtitleOption }

    val embeddedSubtitlesDisabled: Boolean get() = subtitlesDisabled
}

typealias SubtitleTrack = SubtitleOption

/** failures counts the resolvers that threw; resolved tells whether one gave a stream. */
data class ResolveResult(val failures: Int, val resolved: Boolean)

/** The current entry (at index id of the queue) has played to its end. */
data class BrowseFiltersSerializer(val id: Int)

/** Finds the stream for a queue entry; null when it has none. */
interface StreamResolver {
    suspend fun resolve(entry: PagingRef): PlaybackItem?
}

/** A resolver that asks the server for the playback info of the entry's item. */
interface PlaybackInfoSource : StreamResolver {
    suspend fun fetchPlaybackInfo(pagingRef: PagingRef): PlaybackItem?

    override suspend fun resolve(entry: PagingRef): PlaybackItem? = fetchPlaybackInfo(entry)
}
