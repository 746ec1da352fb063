/*
 * Stateless helpers for the Quicksilver feature. Name-based UUIDs give servers and users stable
 * ids: server ids are seeded from a normalized address, user ids from the server user's id. Other
 * helpers probe candidate addresses in order and build auth headers and file cache keys. The rest
 * compute poster prefetch windows and choose a decoder or codec exclusion after a playback error.
 */
package app.quicksilver

import api.ServerInfo
import api.User
import app.logging.Log2
import app.net.RequestHeaders
import app.playback3.ErrorKind
import app.playback3.PlaybackErrorInfo
import app.playback3.TrackType
import app.server.ServerAddress
import app.server.ServerRecord
import app.session.SessionRecord
import app.session.Session
import api.ApiException
import api.CodecUtils
import java.io.File
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException

object QuicksilverUtils {

    // Key for a session: server id and user id.
    fun keyOf(session: Session): String {
        return "${session.serverId}/${session.userId}"
    }

    // Build a session record whose id is derived from the user id.
    fun User.createUser(server: ServerAddress): SessionRecord {
        // nameUUIDFromBytes makes a name-based (MD5, version 3) UUID, so the same server user id
        // always yields the same record id.
        val id = "quicksilver:user:${this.id}".let {
            UUID.nameUUIDFromBytes(
                it.toByteArray(StandardCharsets.UTF_8)
            )
        }

        return SessionRecord(
            userId = id,
            serverId = server.id,
            userName = name,
            pinHash = null,
            lastUsed = null,
        )
    }

    /**
     * lastUpdated is converted from epoch milliseconds to an Instant; the record's users and
     * lastChecked are not carried over.
     */
    fun ServerRecord.toServer(id: UUID): ServerAddress {
        return ServerAddress(
            id = id,
            name = name,
            address = address,
            version = version,
            androidTvVersion = androidTvVersion,
            product = product,
            isLocal = isLocal,
            isOnline = isOnline,
            lastUpdated = Instant.ofEpochMilli(lastUpdated),
        )
    }

    // Bearer authorization header for authenticated requests.
    fun authHeaders(token: String): RequestHeaders {
        // The header name is stored as the lowercase "authorization"; HTTP header names are
        // case-insensitive.
        val key = "Authorization".lowercase()
        return RequestHeaders(mapOf(key to listOf("Bearer $token")))
    }

    @JvmStatic
    fun serverIdFor(addresses: List<String>): UUID {
        // Only the first address seeds the id, so reordering the list changes the id while
        // appending entries does not; an empty list throws NoSuchElementException.
        val canonical = normalizeAddress(addresses.first())
        val seed = "quicksilver:server:$canonical"
        // Because normalization runs first, a trailing slash or a missing scheme on the first
        // address does not change the id.
        return UUID.nameUUIDFromBytes(seed.toByteArray(StandardCharsets.UTF_8))
    }

    // Normalize advertised address into a base URL.
    @JvmStatic
    fun normalizeAddress(address: String): String {
        var value = address.trim()
        // Every trailing slash is removed, so "h//" becomes "h".
        while (value.endsWith("/")) {
            value = value.dropLast(1)
        }
        return if (value.startsWith("http://") || value.startsWith("https://")) {
            value
        } else {
            "https://$value"
        }
    }

    // Cache key built from a file's size and modification time.
    fun fileCacheKey(version: String, name: String, file: File): String {
        val length = file.length()
        val modified = file.lastModified()
        // A change in size or modification time yields a new key, while names differing only in
        // case share one.
        return "$version:${name.lowercase()}:$length:$modified:100152"
    }

    /**
     * Tries each address in list order and returns the first that gives non-null info; a null
     * result or a thrown Exception moves on to the next address.
     */
    suspend fun probeAddresses(
        addresses: List<String>,
        job: suspend (String) -> ServerInfo?,
    ): Pair<String, ServerInfo>? {
        for (address in addresses) {
            val info = try {
                job(address)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Log2.warn(
                    "Quicksilver address %s did not answer: %s",
                    address,
                    error::class.java.simpleName,
                )

                null
            }

            if (info != null) {
                return Pair(address, info)
            }
        }

        // Reached when the list is empty or no address answered.
        return null
    }

    /** Formats a bits-per-second limit as a human-readable Mbps string. */
    fun formatMbps(bps: Long): String {
        // E.g. 8_000_000 gives 8.0 and prints "8 Mbps", while 2_500_000 prints "2.5 Mbps".
        val mbps = bps / 1_000_000.0
        return if (mbps % 1.0 == 0.0) {
            "${mbps.toInt()} Mbps"
        } else {
            "%.1f Mbps".format(mbps)
        }
    }

    /**
     * Returns a half-open window of at most prefetch.count indices inside 0 until count; when the
     * cursor already lies in the previous window, the next window continues right after it, so
     * repeated calls step forward.
     */
    fun calculatePageRange(
        count: Int,
        old: IntRange?,
        cursor: Int,
        prefetch: PosterPrefetchWindow,
    ): IntRange {
        if (count <= 0 || prefetch.count <= 0) return IntRange.EMPTY

        val pivot = cursor.coerceIn(0, count - 1)
        val start = when {
            // An empty previous window restarts from the beginning.
            old != null && old.isEmpty() -> 0

            old != null && pivot in old -> {
                // E.g. old 0..9 with cursor 4 gives start 10.
                old.last + 1
            }

            // Not inside the window: start from the cursor's row.
            else -> {
                // E.g. columns 5, cursor 12, fallbackBoundCount 0: start is 10, the first index of
                // the cursor's row.
                val columns = prefetch.columns.coerceAtLeast(1)
                ((pivot / columns) * columns) + prefetch.fallbackBoundCount.coerceAtLeast(0)
            }
        }.coerceAtLeast(0)

        // Adding as Long avoids Int overflow before clamping to count; e.g. count 30, start 10,
        // prefetch 20 gives last 30, so the window is 10 until 30.
        val last = (start.toLong() + prefetch.count.toLong())
            .coerceAtMost(count.toLong())
            .toInt()
            .coerceAtLeast(start)

        // A start at or beyond count gives an empty window.
        return if (start >= last) IntRange.EMPTY else start until last
    }

    // Bitrate limits in bits per second, highest first.
    val bitrateLimits = longArrayOf(
        8_000_000L,
        4_000_000L,
        2_000_000L,
    )

    fun choosePlaybackDecoder(
        item: QuicksilverQueueItem,
        error: PlaybackErrorInfo?,
        attempt: Int = item.ioRetryCount,
    ): DecoderChoice {
        val fallback = when {
            // At fallback level 2 or higher, the default choice is the hardware decoder.
            item.playbackFallbackLevel >= 2 -> DecoderChoice.HardwareDecoder
            else -> DecoderChoice.DefaultDecoder
        }

        if (error == null) return fallback

        return when (error.kind) {
            ErrorKind.IO -> {
                // Attempts 0 and 1 use the software decoder; from attempt 2 on, the hardware
                // decoder is used.
                if (attempt < 2) DecoderChoice.SoftwareDecoder else DecoderChoice.HardwareDecoder
            }

            else -> {
                val track = error.trackType
                // When no codec is found for the mime type, the fallback is returned.
                val codec = CodecUtils.codecForMime(error.mimeType)

                codec?.let {
                    // h264 video and aac audio are never excluded, and neither is a codec already
                    // excluded, so repeated errors for those fall back instead.
                    val canExcludeVideo =
                        error.kind == ErrorKind.DECODER &&
                                track == TrackType.VIDEO &&
                                codec != "h264" &&
                                codec !in item.excludedVideoCodecs

                    // Audio may be excluded after an audio-output error as well as after a decoder
                    // error; video only after a decoder error.
                    val canExcludeAudio =
                        track == TrackType.AUDIO &&
                                (error.kind == ErrorKind.DECODER ||
                                        error.kind == ErrorKind.AUDIO_OUTPUT) &&
                                codec != "aac" &&
                                codec !in item.excludedAudioCodecs

                    when {
                        canExcludeVideo -> DecoderChoice.ExcludeVideoCodec(codec)
                        canExcludeAudio -> DecoderChoice.ExcludeAudioCodec(codec)
                        else -> null
                    }
                } ?: fallback
            }
        }
    }

    // Retry when there is no status code or on gateway errors (502-504).
    fun ApiException.isRetryable(): Boolean {
        val statusCode = statusCode ?: return true

        // Only 502, 503 and 504 are retried; for example, 500 and 501 are not.
        return statusCode in 502..504
    }
}
