package app.ui.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import app.iptv.ChannelViewModel
import app.iptv.IptvChannel
import app.iptv.IptvProgram
import app.iptv.LivePlaybackState
import app.iptv.TimeShiftManager
import android.app.AlertDialog
import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * The live-TV guide screen: the visible channels of [channelViewModel]'s state; a click selects
 * the channel. (Plain body: the guide's own composables in app.guide are not in the build yet.)
 */
@Composable
fun guideScreen(channelViewModel: ChannelViewModel, timeShiftManager: TimeShiftManager) {
    val state by channelViewModel.state.collectAsState()
    LazyColumn {
        items(state.visibleChannels(), key = { it.id }) { channel ->
            Text(channel.name, Modifier.clickable { channelViewModel.selectChannel(channel.id) })
        }
    }
}

/**
 * A card for a discover result that is not in the library, with the state of its request: the year,
 * then the state once it is other than Idle ("2023 · Requested").
 */
fun toDiscoverCard(
    item: api.DiscoverItem,
    type: api.MediaType2,
    status: app.catalog.RequestStatus,
): app.catalog.QuicksilverCard = app.catalog.QuicksilverCard(
    item.title,
    listOfNotNull(item.year?.toString(), status.takeIf { it != app.catalog.RequestStatus.Idle }?.name).joinToString(" · ").ifEmpty { null },
    app.catalog.CardShape.Poster,
    if (type == api.MediaType2.Series) org.daldano.androidtv.R.drawable.television_2 else org.daldano.androidtv.R.drawable.film_2,
    item.posterUrl,
    null,
    0.6666666666666666,
    0,
    false,
    app.catalog.DiscoverEntry(item, type, status),
    null,
    null,
    app.catalog.CardBadges.DEFAULT,
)

/**
 * Plays [channel] from the guide: selects it, tunes the time-shift player to it with the provider
 * account of [channelViewModel]'s state (a channel that already plays is not tuned again), closes
 * the upcoming-program dialog and brings the player to the front. Without an account nothing plays.
 */
fun playChannel(
    channelViewModel: ChannelViewModel,
    livePlaybackState: LivePlaybackState,
    timeShiftManager: TimeShiftManager,
    upcomingShown: MutableState<Boolean>,
    playerShown: MutableState<Boolean>,
    channel: IptvChannel,
) {
    upcomingShown.value = false
    channelViewModel.selectChannel(channel.id)
    if (livePlaybackState.channel?.id != channel.id) {
        val account = channelViewModel.state.value.snapshot.account ?: return
        timeShiftManager.play(account, channel)
    }
    playerShown.value = true
}

/**
 * A programme that has not started yet: a dialog with its title, channel and start time, which
 * can play the channel now.
 */
fun showUpcomingProgram(
    upcomingShown: MutableState<Boolean>,
    playerShown: MutableState<Boolean>,
    context: Context,
    channel: IptvChannel,
    program: IptvProgram,
    livePlaybackState: LivePlaybackState,
    timeShiftManager: TimeShiftManager,
    channelViewModel: ChannelViewModel,
) {
    upcomingShown.value = true
    val start = DateFormat.getTimeFormat(context).format(Date(program.start))
    AlertDialog.Builder(context)
        .setTitle(program.title)
        .setMessage("${channel.name}: starts at $start")
        .setPositiveButton("Watch channel now") { _, _ ->
            playChannel(channelViewModel, livePlaybackState, timeShiftManager, upcomingShown, playerShown, channel)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener { upcomingShown.value = false }
        .show()
}
