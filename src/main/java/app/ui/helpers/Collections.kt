package app.ui.helpers

import android.view.KeyEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.di.LogosModule
import app.guide.ConfirmDialogClickListener
import app.guide.GuideComponents
import app.guide.LiveCategoryEntry
import app.guide.ScreenComposable
import app.iptv.IptvCategory
import app.iptv.LiveTvState
import app.media.misc.channelSync
import app.ui.tasks.ActionDispatcher
import coil3.ImageLoader
import org.koin.core.context.GlobalContext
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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import app.guide.DpadKeyHandler
import app.guide.TrackSelectionUi
import app.iptv.TrackSelectionAction
import app.media.misc.DispatchRunnable
import app.player.PlaybackControls

/**
 * The live-TV guide screen: the search field and the categories (all, favourites, recents and
 * each provider category) beside the guide's channel column (GuideComponents.channelList), whose
 * rows show each channel's programmes over the guide's time range. Opening a row plays its
 * channel (the live player covers the screen until Back), or shows a programme that has not
 * started; the menu key on a row marks or unmarks the channel as a favourite. The screen's message
 * (LiveTvState.message: a refresh's or the provider's refusal of a login) stands above the channels.
 */
@Composable
fun guideScreen(channelViewModel: ChannelViewModel, timeShiftManager: TimeShiftManager) {
    val state by channelViewModel.state.collectAsState()
    val playback by timeShiftManager.stateHolder.collectAsState()
    val context = LocalContext.current
    val imageLoader = remember { GlobalContext.get().get<ImageLoader>(LogosModule.logosQualifier) }
    val feature = remember { mutableStateOf("guide") }
    val list = rememberLazyListState()
    val guideFocus = remember { FocusRequester() }
    val focusRequested = remember { mutableStateOf(true) }
    val upcomingShown = remember { mutableStateOf(false) }
    val playerShown = remember { mutableStateOf(false) }
    val onOpen = ScreenComposable(context, channelViewModel, playback, timeShiftManager, upcomingShown, playerShown, 0)
    // channels that arrive after the screen opened take the focus too
    val hasChannels = state.visibleChannels().isNotEmpty()
    LaunchedEffect(hasChannels) { if (hasChannels) focusRequested.value = true }
    Box(Modifier.fillMaxSize()) {
    Row(Modifier.fillMaxSize().onKeyEvent { event ->
        val channel = state.visibleChannels().firstOrNull { it.id == state.selectedChannel }
        if (event.type == KeyEventType.KeyDown && event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_MENU && channel != null) {
            showFavoriteDialog(context, channelViewModel, channel, channel.id in state.snapshot.favorites)
            true
        } else false
    }) {
        Column(Modifier.width(180.dp).padding(8.dp)) {
            BasicTextField(
                state.query,
                channelViewModel::setQuery,
                Modifier.fillMaxWidth().padding(4.dp),
                singleLine = true,
                textStyle = TextStyle(color = Color.White),
                decorationBox = { field -> if (state.query.isEmpty()) Text("Search channels", color = Color.Gray); field() },
            )
            LazyColumn {
                items(guideCategories(state), key = { it.id }) { entry ->
                    Text(
                        "${entry.name} (${entry.count})",
                        Modifier.fillMaxWidth().clickable { ActionDispatcher(channelViewModel, feature, 9).invoke(entry.id); focusRequested.value = true }.padding(4.dp),
                        color = if (entry.id == state.category) Color.White else Color.Gray,
                    )
                }
            }
        }
        Column(Modifier.weight(1f)) {
            state.message?.let { Text(it, Modifier.padding(4.dp), color = Color.White) }
            GuideComponents.channelList(
                state, channelViewModel, list, state.selectedChannel, imageLoader, guideFocus, focusRequested.value,
                { focusRequested.value = false }, {}, onOpen, {}, currentComposer, 0,
            )
        }
    }
    // over the guide, whose rows keep its programmes coming
    if (playerShown.value) livePlayer(state, channelViewModel, playback, timeShiftManager, imageLoader, playerShown)
    }
}

/**
 * The live player over the guide while a channel plays: its video under TrackSelectionUi's overlay
 * (header, programme and its progress, the channel switcher after a channel key, and the controls:
 * live edge or reconnect, retry, pause, diagnostics, audio and subtitle tracks, favourite). The
 * channel keys step through the guide's visible channels (DpadKeyHandler); Back returns to the guide.
 */
@Composable
fun livePlayer(
    state: LiveTvState,
    channelViewModel: ChannelViewModel,
    playback: LivePlaybackState,
    timeShiftManager: TimeShiftManager,
    imageLoader: ImageLoader,
    playerShown: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val player = timeShiftManager.player
    val overlayShown = remember { mutableStateOf(true) }
    val keys = remember { mutableLongStateOf(0L) }
    val channelKeys = remember { mutableIntStateOf(0) }
    val screenState = remember { mutableStateOf(state) }.apply { value = state }
    val sheetFocus = remember { FocusRequester() }
    val channels = state.visibleChannels()
    val index = channels.indexOfFirst { it.id == playback.channel?.id }
    val navigation = if (channelKeys.intValue > 0 && index >= 0) {
        Triple(channels[(index + channels.size - 1) % channels.size], channels[index], channels[(index + 1) % channels.size])
    } else null
    val controls = PlaybackControls(
        { timeShiftManager.restartStream() },
        { timeShiftManager.restartStream() },
        { if (player.isPlaying) player.pause() else player.play() },
        { DispatchRunnable(context, playback, 7).invoke() },
        { chooseTrack(context, timeShiftManager, C.TRACK_TYPE_AUDIO) },
        { chooseTrack(context, timeShiftManager, C.TRACK_TYPE_TEXT) },
        { DispatchRunnable(playback, channelViewModel, 6).invoke() },
    )
    val keyHandler = DpadKeyHandler(channels, playerShown, overlayShown, keys, playback, channelKeys, screenState, timeShiftManager)
    Box(Modifier.fillMaxSize().background(Color.Black).onPreviewKeyEvent { keyHandler.invoke(it) as Boolean }) {
        AndroidView({ PlayerView(it).apply { useController = false; this.player = player } }, Modifier.fillMaxSize())
        TrackSelectionUi.playbackDetails(
            playback, state.programs, navigation, playback.channel?.id in state.snapshot.favorites, overlayShown.value,
            player, imageLoader, sheetFocus, controls, currentComposer, 0,
        )
    }
    BackHandler { playerShown.value = false }
    LaunchedEffect(Unit) { sheetFocus.requestFocus() }
}

/** A dialog of the playing stream's tracks of [type]; choosing one selects it (TrackSelectionAction). */
fun chooseTrack(context: Context, timeShiftManager: TimeShiftManager, type: Int) {
    val tracks = timeShiftManager.player.currentTracks.groups.filter { it.type == type }
        .flatMap { group -> (0 until group.length).map { group to it } }
    val labels = tracks.mapIndexed { i, (group, track) ->
        group.getTrackFormat(track).let { it.label ?: it.language ?: "Track ${i + 1}" }
    }
    AlertDialog.Builder(context)
        .setItems(labels.toTypedArray()) { _, which ->
            val (group, track) = tracks[which]
            TrackSelectionAction(timeShiftManager, type, group, track).invoke()
        }
        .show()
}

/** The guide's categories: all, favourites, recents and each provider category, with their channel counts. */
fun guideCategories(state: LiveTvState): List<LiveCategoryEntry> {
    val catalog = state.snapshot.catalog
    val byProvider = catalog.channelsByProvider.value as Map<*, List<*>>
    return listOf(
        LiveCategoryEntry(catalog.channels.size, "all", "All channels"),
        LiveCategoryEntry(state.snapshot.favorites.size, "favorites", "Favourites"),
        LiveCategoryEntry(state.snapshot.recent.size, "recent", "Recent"),
    ) + catalog.categories.map { it as IptvCategory }.map {
        LiveCategoryEntry(byProvider[it.id]?.size ?: 0, "provider:" + it.id, it.name)
    }
}

/** Shows the favourite dialog of [channel]: its button marks or unmarks it (the channel sync of mode 0). */
fun showFavoriteDialog(context: Context, channelViewModel: ChannelViewModel, channel: IptvChannel, favorite: Boolean) {
    AlertDialog.Builder(context)
        .setTitle(channel.name)
        .setPositiveButton(if (favorite) "Remove from favourites" else "Add to favourites") { _, _ ->
            channelViewModel.launchInScope(channelSync(channelViewModel, channel.id, 0))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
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
 * account of [channelViewModel]'s state (a channel that already plays is not tuned again), saves it
 * to the recent channels (the channel sync of mode 1), closes the upcoming-program dialog and
 * brings the player to the front. Without an account nothing plays.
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
    channelViewModel.launchInScope(channelSync(channelViewModel, channel.id, 1))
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
        .setPositiveButton("Watch channel now", ConfirmDialogClickListener(upcomingShown, playerShown, channel, livePlaybackState, timeShiftManager, channelViewModel))
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener { upcomingShown.value = false }
        .show()
}
