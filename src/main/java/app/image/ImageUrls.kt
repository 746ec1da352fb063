package app.image

import api.ApiClient
import api.ImageInfo

/** The server URL of an item's image at [width] pixels; null when the server has no such image. */
fun buildImageUrl(info: ImageInfo, api: ApiClient, itemType: String, itemId: Long, kind: String, width: Int): String? =
    if (!info.available) null else api.getImageUrl(itemType, itemId, kind, width, info.version)
