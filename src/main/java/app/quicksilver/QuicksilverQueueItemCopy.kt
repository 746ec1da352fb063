package app.quicksilver

import api.ItemKind

/** A copy of the item with the named fields replaced. */
fun QuicksilverQueueItem.copy(
    itemType: ItemKind = this.itemType,
    itemId: Long = this.itemId,
    title: String = this.title,
    subtitle: String? = this.subtitle,
    durationMs: Long? = this.durationMs,
    startPositionMs: Long? = this.startPositionMs,
    mediaFileId: Long? = this.mediaFileId,
    mediaFiles: List<*> = this.mediaFiles,
    audioStreamIndex: Int? = this.audioStreamIndex,
    subtitleStreamIndex: Int? = this.subtitleStreamIndex,
    frameRate: Double? = this.frameRate,
    maxBitrate: Long? = this.maxBitrate,
    playbackFallbackLevel: Int = this.playbackFallbackLevel,
    excludedVideoCodecs: Set<*> = this.excludedVideoCodecs,
    excludedAudioCodecs: Set<*> = this.excludedAudioCodecs,
    ioRetryCount: Int = this.ioRetryCount,
    playbackMode: String? = this.playbackMode,
    bitrateDownshiftAllowed: Boolean = this.bitrateDownshiftAllowed,
    playId: String? = this.playId,
): QuicksilverQueueItem = QuicksilverQueueItem(
    itemType, itemId, title, subtitle, durationMs, startPositionMs, mediaFileId, mediaFiles,
    audioStreamIndex, subtitleStreamIndex, frameRate, maxBitrate, playbackFallbackLevel,
    excludedVideoCodecs, excludedAudioCodecs, ioRetryCount, playbackMode, bitrateDownshiftAllowed, playId,
)
