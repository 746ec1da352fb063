package app.media.misc

import api.ApiClient as MediaServerClient
import java.net.URL

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class MultiActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The client is not used; the URL string becomes the target of kind 6.
     */
    constructor(client: MediaServerClient, url: String) : this(6, url)

    override fun invoke(): Any? = when (kind) {
        6 -> {
            val address = target as String
            // A malformed address makes URL throw, so this kind yields null instead of a pair.
            runCatching {
                val url = URL(address)
                val basePath = url.path.trimEnd('/')
                // Matches image paths below the server's base path
                Pair(url, Regex(Regex.escape(basePath) + "/api/items/(movie|series|season|episode)/\\d+/images/(poster|thumb|backdrop|logo)"))
            }.getOrNull()
        }
        else -> throw IllegalArgumentException("No MultiActionFunction kind $kind")
    }
}
