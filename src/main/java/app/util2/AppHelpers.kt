package app.util2

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import api.ApiClient
import api.EpisodeWithContext
import api.ImageInfo
import api.Movie2
import app.channel.QuicksilverLauncherItem as LauncherItem
import app.uri.UriUtils
import java.time.Instant
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Returns whether the device is treated as a TV: it has no touchscreen, is in television or
 * undefined UI mode, or supports HDMI-CEC.
 */
public fun Context.isAndroidTv(): Boolean {
    val uiModeManager = getSystemService(UiModeManager::class.java)
    // If the UiModeManager is null, contains(null) is false, so only the other two checks decide.
    val isTvMode = listOf(
        Configuration.UI_MODE_TYPE_TELEVISION,
        Configuration.UI_MODE_TYPE_UNDEFINED
    ).contains(uiModeManager?.currentModeType)

    val hasHdmiCecFeature = packageManager.hasSystemFeature("android.hardware.hdmi.cec")

    val hasTouchscreenFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    // Any single condition is enough. A device without a touchscreen counts as a TV whatever its
    // UI mode.
    return !hasTouchscreenFeature or (isTvMode or hasHdmiCecFeature)
}

/**
 * Parses an ISO 8601 instant into epoch milliseconds, returning null if it cannot be parsed.
 */
public fun String.toEpochMillisSafe(): Long? {
    // runCatching catches everything, so any text Instant.parse rejects, or an instant too large
    // for epoch milliseconds, gives null.
    val result = runCatching {
        Instant.parse(this).toEpochMilli()
    }
    return result.getOrNull()
}

/**
 * Maps an [EpisodeWithContext] to a [LauncherItem].
 */
public fun buildEpisodeItem(
    episode: EpisodeWithContext,
    apiClient: ApiClient,
    context: Context,
): LauncherItem {
    val images = episode.images
    val episodeNumber = episode.episodeNumber
    val seriesTitle = episode.seriesTitle
    val watchState = episode.watchState

    // Prefer the thumb; use the poster only when the thumb is unavailable and the poster is available.
    val thumb = images.thumb
    // If neither image is available, "thumb" is still chosen, and buildImageUrl then returns null.
    val preferredKind = if ((thumb == null || !thumb.available) && images.poster?.available == true) {
        "poster"
    } else {
        "thumb"
    }

    val imgInfo = if (preferredKind == "thumb") images.thumb else images.poster

    val id = episode.id
    // The series name is preferred as the title. The episode's own name is always passed
    // separately.
    val title = seriesTitle ?: episode.title

    val seasonNum = episode.seasonNumber
    val epNum = episodeNumber
    val epEnd = episode.episodeNumberEnd

    // Episode label such as "S01E03" or "S01E03-E04"
    val episodeLabel = buildString {
        if (seasonNum != null) {
            append(String.format("S%02d", seasonNum))
        }
        append(String.format("E%02d", epNum))
        if (epEnd != null) {
            append(String.format("-E%02d", epEnd))
        }
    }
    // Subtitle such as "Series Name - S01E03"
    val subtitleText = listOfNotNull(seriesTitle, episodeLabel.takeIf { !it.isBlank() })
        .joinToString(" - ")
        .takeIf { !it.isBlank() }

    val imageUrl = if (imgInfo != null) {
        buildImageUrl(imgInfo, apiClient, context, "episode", episode.id, preferredKind, 440)
    } else {
        null
    }

    // The duration comes from the watch state when there is one, even if that duration is null,
    // and only otherwise from the runtime.
    return LauncherItem(
        "episode",
        id,
        title,
        subtitleText,
        episode.title,
        null,
        2131231177,
        imageUrl,
        3,
        0,
        0,
        if (watchState != null) watchState.durationMs else episode.durationMs,
        watchState?.positionMs,
        seasonNum,
        epNum,
        epEnd,
        watchState?.lastPlayedAt?.let { it.toEpochMillisSafe() }
    )
}

/**
 * Maps a [Movie2] to a [LauncherItem].
 */
public fun buildMovieItem(
    movie: Movie2,
    apiClient: ApiClient,
    context: Context,
): LauncherItem {
    val id = movie.id
    val watchState = movie.watchState

    val title = movie.title
    val year = movie.year

    val imgInfo = movie.images.poster
    val imageUrl = if (imgInfo != null) {
        buildImageUrl(imgInfo, apiClient, context, "movie", movie.id, "poster", 342)
    } else {
        null
    }

    // If lastPlayedAt is missing or cannot be parsed, the date added is used instead.
    val watchedAtMs = watchState?.lastPlayedAt?.let { it.toEpochMillisSafe() }
        ?: movie.addedAt?.toEpochMillisSafe()

    return LauncherItem(
        "movie",
        id,
        title,
        year?.toString(),
        null,
        movie.overview,
        2131231185,
        imageUrl,
        0,
        5,
        5,
        watchState?.durationMs,
        watchState?.positionMs,
        null,
        null,
        null,
        watchedAtMs
    )
}

/**
 * Returns the globally started Koin instance.
 */
public fun getKoinApplication(): Koin {
    val koin = GlobalContext.getOrNull()
    // error throws IllegalStateException if Koin has not been started.
    return koin ?: error("KoinApplication has not been started")
}

/**
 * Builds an image content provider URL for a given episode/movie and image kind.
 *
 * Returns null if the image is not available.
 */
public fun buildImageUrl(
    info: ImageInfo,
    client: ApiClient,
    context: Context,
    entityType: String,
    entityId: Long,
    kind: String,
    width: Int,
): String? {
    // An unavailable image gives null before any URL is requested.
    if (!info.available) return null
    val imageUrl = client.getImageUrl(entityType, entityId, kind, width, info.version)
    val uri = Uri.Builder()
        .scheme("content")
        .authority("dev.quicksilver.androidtv.integration.provider.ImageProvider")
        .appendQueryParameter("src", imageUrl)
        .appendQueryParameter("quicksilver", "true")
        .appendQueryParameter("v", "0.1.0-dev.152")
        .build()
    return UriUtils.resolve(context, uri).toString()
}

/**
 * Returns a formatted string for the given plural resource identifier, number, and optional list of
 * additional arguments. The number is passed as the first format argument.
 */
public fun Context.getQuantityString2(
    id: Int,
    number: Number,
    vararg formatArgs: Any,
): String {
    val resources = resources
    // The quantity is the number truncated to Int, but the format gets the original number. For
    // example, 1.5 selects the form for 1 and prints 1.5.
    val quantityString = resources.getQuantityString(id, number.toInt(), number, *formatArgs)
    return quantityString
}
