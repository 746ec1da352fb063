package app.images

import api.ApiClient
import api.ImageInfo
import api.WatchState
import app.ui.UiHelpers

/** Server URL of one image of an item at [width] pixels; null when the server has no such image. */
fun buildImageUrl(image: ImageInfo, api: ApiClient, kind: String, id: Long, imageType: String, width: Int): String? =
    if (image.available) UiHelpers.imageUrl(image, api, kind, id, imageType, width) else null

/** Watched share in percent, 0 to 100. */
fun WatchState.progressPercent(): Int = UiHelpers.watchProgress(this)
