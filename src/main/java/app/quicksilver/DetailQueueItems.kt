package app.quicksilver

import api.EpisodeWithContext
import app.net.RequestHeaders

/** The headers that image requests carry for a session token. */
fun imageFormatOf(token: String): RequestHeaders = QuicksilverUtils.authHeaders(token)

/** The queue item of a series' target episode, from [positionMs] or, when null, its saved position. */
fun targetQueueItem(episode: EpisodeWithContext, positionMs: Long?): QuicksilverQueueItem =
    QuicksilverKt.toQuicksilverItem(episode, positionMs)
