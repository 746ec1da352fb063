package app.ui.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.iptv.ChannelViewModel
import app.iptv.TimeShiftManager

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

/** A card for a discover result that is not in the library, with the state of its request. */
fun toDiscoverCard(
    item: api.DiscoverItem,
    type: api.MediaType2,
    status: app.catalog.RequestStatus,
): app.catalog.QuicksilverCard = app.catalog.QuicksilverCard(
    item.title,
    item.year?.toString(),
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
