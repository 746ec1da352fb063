package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import app.coroutines.CoroutineOwner
import app.player.PlayerHub
import app.work.PlayerConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The player that the media session shows and controls: the hub's ExoPlayer, on the main looper.
 */
class Channel(
    val looper: Looper,
    val scope: CoroutineScope,
    val config: PlayerConfig,
    val handler: PlayerHub,
) : ForwardingPlayer(handler.backend.player)

/** The player config of the component's hub. */
internal fun CoroutineOwner.settings(): PlayerConfig = config()

/** The hub the component belongs to. */
internal fun CoroutineOwner.handler(): PlayerHub = session()

/** A media session built through the public builder, from the values the session is made of. */
internal fun buildMediaSession(
    context: Context,
    id: String,
    player: Channel,
    sessionActivity: PendingIntent,
    customLayout: List<CommandButton>,
    mediaButtonPreferences: List<CommandButton>,
    commandButtonsForMediaItems: List<CommandButton>,
    callback: MediaSession.Callback,
    tokenExtras: Bundle,
    sessionExtras: Bundle,
    bitmapLoader: BitmapLoader,
): MediaSession = MediaSession.Builder(context, player)
    .setId(id)
    .setSessionActivity(sessionActivity)
    .setCustomLayout(customLayout)
    .setMediaButtonPreferences(mediaButtonPreferences)
    .setCommandButtonsForMediaItems(commandButtonsForMediaItems)
    .setCallback(callback)
    .setExtras(tokenExtras)
    .setSessionExtras(sessionExtras)
    .setBitmapLoader(bitmapLoader)
    .build()
