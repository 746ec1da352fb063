/*
 * Builds the Compose UI for a full-screen media player: a black box holding the video surface, the
 * control overlay, a buffering spinner and a subtitle layer, plus a seek preview popup that loads
 * a server frame for the hovered position. mediaPlayerScreen resolves MediaPlayerState and
 * PlayerPrefs from the Koin scope and passes the state down. mediaControlsPanel works out overlay
 * visibility and the current queue item, then hands both to playerControlBar, which lays out the
 * buttons, time labels and seek bar. The playback flows on MediaPlayerState (playbackState,
 * isBuffering, videoSize) and the queue from ItemsHolder are the shared state everything reads.
 * Most functions build a $dirty mask from $changed and their arguments, and rebuild a cached
 * callback or effect only when one of its inputs differs or no earlier value exists
 * (Composer.Empty).
 */
@file:JvmName("PlayerOverlayKt")
@file:OptIn(ExperimentalComposeUiApi::class)

package app.playback

import androidx.compose.ui.input.InputModeManager as G0_2
import androidx.compose.ui.input.InputModeManager as a1
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dispatch2.ComposerUtils
import app.playback.OverlayComposable as ControlBarContent
import app.playback.OverlayLayoutWrapper as PlayerOverlayScope
import app.playback.TrackArtworkContent as PreviewFrameContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import api.MediaFile
import api.ApiClient as MediaServerClient
import api.MediaStream
import app.format.DurationFormat
import coil3.ImageLoader as Completable
import app.loading.LoadingIndicator
import app.paging.QueueEntry
import app.media.misc.DispatchRunnable
import app.overlay.HideOverlayFunction
import app.overlay.ItemInfoLambda
import app.playback.PlayerOverlay
import app.overlay.SeekBar
import app.playback3.PlaybackState
import app.playback3.VideoSize
import app.player.MediaPlayerState
import player.overlay.PlayerOverlayVisibilityState
import player.overlay.ResetVisibilityCoroutine
import player.overlay.SyncVisibilityCoroutine
import player.overlay.VisibilityToggleFunction
import app.prefs.PlayerPrefs
import app.queue.ItemsHolder
import app.quicksilver.QueueItemFlows
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.state.ConfirmedAction
import app.state.StateToggleLambda
import app.title.TitleCard
import app.title.TitleOverlayContent
import app.ui.ContentLambda
import app.ui.ContentRestartLambda
import app.ui.ItemContentLambda
import app.ui.compose.ComposableLambdaWrapper
import app.ui.compose.ModifierRestartLambda
import app.ui.compose.PairRestartLambda
import app.video.VideoSurface
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// ---------------------------------------------------------------------------
// Composable-lambda singletons
// ---------------------------------------------------------------------------

@JvmField
val overlayIcon: ComposableLambda = composableLambdaInstance(-567639138, false, PlayerComposeLambda(0))

/**
 * Icon content for forwardButton. This value and the icon values after it differ only in the index
 * given to PlayerIconButtonContent (0 to 6). Each is created once when the file's values are set
 * up, so every composition passes the same instance.
 */
@JvmField
val forwardIcon: ComposableLambda = composableLambdaInstance(754516780, false, PlayerIconButtonContent(0))

/**
 * Passed as the icon of rewindButton (index 1).
 */
@JvmField
val rewindIcon: ComposableLambda = composableLambdaInstance(297456108, false, PlayerIconButtonContent(1))

/**
 * Passed as the icon of audioTrackSelector (index 2).
 */
@JvmField
val audioIcon: ComposableLambda = composableLambdaInstance(-958683905, false, PlayerIconButtonContent(2))

/**
 * Passed as the icon of subtitleTrackSelector (index 3).
 */
@JvmField
val subtitleIcon: ComposableLambda = composableLambdaInstance(-1532920817, false, PlayerIconButtonContent(3))

/**
 * Passed as the icon of previousItemButton (index 4).
 */
@JvmField
val previousIcon: ComposableLambda = composableLambdaInstance(-1797553122, false, PlayerIconButtonContent(4))

/**
 * Passed as the icon of nextItemButton (index 5).
 */
@JvmField
val nextIcon: ComposableLambda = composableLambdaInstance(-1651196638, false, PlayerIconButtonContent(5))

/**
 * Passed as the icon of the button that opens overflowMenu's dropdown (index 6).
 */
@JvmField
val menuIcon: ComposableLambda = composableLambdaInstance(518456491, false, PlayerIconButtonContent(6))

// ---------------------------------------------------------------------------
// Audio track selector
// ---------------------------------------------------------------------------

fun audioTrackSelector(
    item: QuicksilverQueueItem?,
    onTrackSelected: (Int?) -> Unit,
    composer: Composer,
    `$changed`: Int
) {
    // Emits an icon button that opens a selection dialog over the current item's audio streams.
    // Nothing is emitted when the item is null or its chosen file has fewer than two audio
    // streams.
    composer.b0(363557896)
    // The value 4 or 2 records whether h reports item as different, and 32 or 16 does the same for
    // onTrackSelected. $changed is ORed in without masking.
    val `$dirty` = (if (composer.h(item)) 4 else 2) or `$changed` or
        (if (composer.h(onTrackSelected)) 32 else 16)
    // With neither input reported as different and bit 0 clear, the masked value is 2 or 16 = 18,
    // so R receives false as its second argument. If item differs, bit 2 replaces bit 1, giving 16
    // instead, so the argument becomes true.
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
        val context = composer.j(LocalContext) as Context
        val audioTracks: List<AudioTrackOption> = item?.let {
            // Label of the leading entry, whose stream index is null. It is read from a string
            // resource on every pass that builds the list.
            val autoLabel = context.getString(2131886795)
            // A set mediaFileId selects the file with the same id. An id with no match falls back
            // to the first file, as does a missing id. An empty mediaFiles list leaves mediaFile
            // null, and so yields no streams.
            val selectedFileId = it.mediaFileId
            val mediaFile: MediaFile? = if (selectedFileId != null) {
                val id = selectedFileId.toLong()
                it.mediaFiles.firstOrNull { file -> file.id == id } ?: it.mediaFiles.firstOrNull()
            } else {
                it.mediaFiles.firstOrNull()
            }
            // Only streams whose kind is exactly "audio" are kept. The comparison is
            // case-sensitive, and a file without a stream list contributes nothing.
            val audioStreams = (mediaFile?.streamList ?: emptyList()).filter { stream -> stream.kind == "audio" }
            // A single audio stream offers no choice. One or zero streams therefore produce an
            // empty list, which hides the button below.
            if (audioStreams.size <= 1) {
                emptyList()
            } else {
                // The null-index entry always comes first, so option i + 1 corresponds to the i-th
                // audio stream.
                listOf(AudioTrackOption(null, autoLabel)) + audioStreams.map { stream: MediaStream ->
                    val language = stream.language.takeUnless { s -> s.isNullOrBlank() }
                    val title = stream.title.takeUnless { s -> s.isNullOrBlank() }
                    val codec = stream.codec.takeUnless { s -> s.isBlank() }?.uppercase()
                    // Uses the first of language, title or uppercased codec that is present and
                    // not blank. If all are missing, it falls back to "Audio" plus the stream
                    // index. Example: language "eng" with title null gives "eng"; language and
                    // title both blank with codec "aac" gives "AAC".
                    var label = listOfNotNull(language, title, codec).firstOrNull() ?: "Audio ${stream.index}"
                    val layout = stream.channelLayout.takeUnless { s -> s.isNullOrBlank() }
                    // A channel count of zero or less is dropped, while 6 becomes "6 ch".
                    val channels = stream.channels?.takeIf { count -> count > 0 }?.let { count -> "$count ch" }
                    val details = (listOfNotNull(layout, channels))
                    if (!details.isEmpty()) {
                        // Example: label "eng" with layout "5.1" and 6 channels becomes "eng (5.1,
                        // 6 ch)". With neither detail present, the label stays as it was.
                        label = "$label (${details.joinToString(", ")})"
                    }
                    AudioTrackOption(stream.index, label)
                }
            }
        } ?: emptyList()

        // An empty list leaves through this return, so no button is emitted and the assignment at
        // the end of the function is not reached. The trailing argument 3 sets this exit apart
        // from the 0 used there.
        if (audioTracks.isEmpty()) {
            composer.t()?.d = OverlayBinder(item, onTrackSelected, `$changed`, 3)
            return
        }

        // Finds the option whose streamIndex equals the item's audioStreamIndex. A null
        // audioStreamIndex matches the leading null entry. An index that no option carries gives
        // -1, which becomes 0. Example: options with indices [null, 1, 2] and audioStreamIndex 2
        // give 2.
        val selectedIndex = audioTracks.indexOfFirst { it.streamIndex == item?.audioStreamIndex }
            .takeIf { it >= 0 } ?: 0

        // The dialog action is rebuilt when the context, the option list or the selected index
        // changes. It is also rebuilt when onTrackSelected's bits in 0x70 equal 32. This keeps the
        // dialog from opening with a stale list or selection.
        val invalid = composer.h(context) or composer.h(audioTracks) or composer.d(selectedIndex) or
            ((`$dirty` and 0x70) == 32)
        var showDialog = composer.O()
        if (invalid || showDialog === Composer.Empty) {
            showDialog = TrackSelectionDialogAction(context, audioTracks, selectedIndex, onTrackSelected, 0)
            composer.k0(showDialog)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(showDialog as () -> Unit, null, false, null, null, null, audioIcon, composer, 100663296, 254)
    } else {
        composer.U()
    }
    composer.t()?.d = OverlayBinder(item, onTrackSelected, `$changed`, 0)
}

// ---------------------------------------------------------------------------
// Rewind
// ---------------------------------------------------------------------------

fun rewindButton(state: MediaPlayerState, composer: Composer, `$changed`: Int) {
    // Emits an icon button whose click runs ProgressPositionAction with mode 1. forwardButton is
    // identical except that it uses mode 0.
    composer.b0(-1736985419)
    // When the caller's $changed already has bits in 0x6, they are kept as they are and h is not
    // called for state.
    val `$dirty` = if ((`$changed` and 6) == 0) {
        (if (composer.h(state)) 4 else 2) or `$changed`
    } else {
        `$changed`
    }
    if (composer.R(`$dirty` and 1, (`$dirty` and 3) != 2)) {
        val stateChanged = composer.h(state)
        var onClick = composer.O()
        // The click action captures state, so it is replaced whenever h reports a different state.
        if (stateChanged || onClick === Composer.Empty) {
            onClick = ProgressPositionAction(state, 1)
            composer.k0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(onClick as () -> Unit, null, false, null, null, null, rewindIcon, composer, 100663296, 254)
    } else {
        composer.U()
    }
    composer.t()?.d = ComposableRecomposeWrapper(state, `$changed`, 1)
}

// ---------------------------------------------------------------------------
// Overflow menu
// ---------------------------------------------------------------------------

fun overflowMenu(content: ComposableLambda, composer: Composer, `$changed`: Int) {
    // Emits a top-start box holding a menu icon button and a dropdown anchored to it. The dropdown
    // shows content, and a remembered boolean state, initially false, controls whether it is
    // expanded.
    composer.b0(592538414)
    // content is the only argument and it is not compared, so $changed is used directly in place
    // of a $dirty mask.
    if (composer.R(`$changed` and 1, (`$changed` and 3) != 2)) {
        val measurePolicy = ComposerUtils.boxMeasurePolicy(Alignment.TopStart, false)
        // The key hash is derived from the composer's T value. It is written to the node only when
        // S is set or the value returned by O differs.
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val modifier = ComposerUtils.materializeModifier(composer, Modifier)
        val constructor = ComposerUtils.NODE_CONSTRUCTOR
        // d0 comes before either k with the node constructor or n0, depending on S. The settings
        // that follow apply to that node, and the p(true) at the end of this branch pairs with
        // this d0.
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        // The settings are applied in a fixed order: measure policy, locals, key hash, then
        // modifier. The same order is used by the other boxes, rows and columns in this file.
        ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, measurePolicy)
        ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localMap)
        val setCompositeKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH
        if (composer.S || composer.O() != compositeKeyHash) {
            ComposerUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier)
        val empty = Composer.Empty
        var expandedSlot = composer.O()
        // The expanded flag is created once with the value false. The two StateToggleLambda
        // callbacks below capture this same state object.
        if (expandedSlot === empty) {
            expandedSlot = ComposerUtils.mutableStateOf(false)
            composer.k0(expandedSlot)
        }
        val expanded = expandedSlot as MutableState<Any?>
        var onOpen = composer.O()
        if (onOpen === empty) {
            // Built only when no earlier value exists, because expanded is itself created once and
            // never replaced. Mode 10 is the opening handler and mode 11 the dismiss handler.
            onOpen = StateToggleLambda(expanded, 10)
            composer.k0(onOpen)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(onOpen as () -> Unit, null, false, null, null, null, menuIcon, composer, 100663302, 254)
        // Read on every pass, so the dropdown follows the current value of expanded.
        val isExpanded = expanded.getValue() as Boolean
        var onDismiss = composer.O()
        if (onDismiss === empty) {
            onDismiss = StateToggleLambda(expanded, 11)
            composer.k0(onDismiss)
        }
        // Menu offset packed as (x = 0, y = -5)
        val menuOffset = (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(-5f).toLong() and 0xffffffffL)
        // The dropdown is aligned TopEnd and shifted by menuOffset, which holds x in the high 32
        // bits and y in the low 32 bits. The low half is masked with 0xffffffffL because
        // floatToRawIntBits(-5f) is negative. Without the mask, its sign extension would fill the
        // high half that carries x.
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.dropdownMenu(
            isExpanded, onDismiss as () -> Unit, null, Alignment.TopEnd, menuOffset, null, 0L,
            ComposerUtils.rememberComposableLambda(-125157360, ContentLambda(6, content), composer), composer, 12610608
        )
        // Pairs with the d0 that opened this box.
        composer.p(true)
    } else {
        composer.U()
    }
    composer.t()?.d = ContentRestartLambda(content, `$changed`, 2)
}

// ---------------------------------------------------------------------------
// Next item
// ---------------------------------------------------------------------------

fun nextItemButton(state: MediaPlayerState, composer: Composer, `$changed`: Int) {
    // Emits an icon button that moves to the next queue entry through LaunchCoroutineAction mode
    // 1. The button's third argument is true only while a later entry exists.
    composer.b0(2123218475)
    val `$dirty` = (if (composer.h(state)) 4 else 2) or `$changed`
    var canGoNext = false
    if (composer.R(`$dirty` and 1, (`$dirty` and 3) != 2)) {
        // The queue is looked up from state through ItemsHolder. Its currentIndex flow is
        // collected so the button updates when the index moves.
        val queueIndex = ItemsHolder.queueOf(state).currentIndex
        val currentIndex: Y0_2 = ComposerUtils.collectAsState(queueIndex.asStateFlow(), composer)
        val empty = Composer.Empty
        var scopeSlot = composer.O()
        // The coroutine scope is created once. It is captured by the click action so the step to
        // the next entry runs in it.
        if (scopeSlot === empty) {
            scopeSlot = ComposerUtils.createCoroutineScope(composer)
            composer.k0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // canGoNext is true only when the index is below the last position. Example: a queue of
        // size 3 gives true at index 1 and false at index 2. An empty queue compares against -1
        // and gives false.
        if ((currentIndex.getValue() as Number).toInt() < ItemsHolder.queueOf(state).size() - 1) {
            canGoNext = true
        }
        // The action is rebuilt when either the scope or state is reported as different.
        val invalid = composer.h(scope) or composer.h(state)
        var onClick = composer.O()
        if (invalid || onClick === empty) {
            onClick = LaunchCoroutineAction(scope, state, 1)
            composer.k0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(onClick as () -> Unit, null, canGoNext, null, null, null, nextIcon, composer, 100663296, 246)
    } else {
        composer.U()
    }
    composer.t()?.d = PlayerOverlayScope(state, `$changed`, 1)
}

// ---------------------------------------------------------------------------
// Play / Pause
// ---------------------------------------------------------------------------

fun playPauseButton(
    state: MediaPlayerState,
    playbackState: PlaybackState,
    composer: Composer,
    `$changed`: Int
) {
    // Emits the play/pause icon button, whose icon follows playbackState. It also holds a
    // FocusRequester that a lifecycle-driven effect uses.
    composer.b0(435075263)
    var `$dirty` = if ((`$changed` and 6) == 0) {
        (if (composer.h(state)) 4 else 2) or `$changed`
    } else {
        `$changed`
    }
    // Unless the caller already set bits in 0x30, the enum's ordinal is compared through d, giving
    // 32 when it differs and 16 when it does not.
    if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or (if (composer.d(playbackState.ordinal)) 32 else 16)
    }
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
        val empty = Composer.Empty
        var requesterSlot = composer.O()
        // The FocusRequester is created once so that Modifier.focusRequester and the launched
        // effect always refer to the same instance.
        if (requesterSlot === empty) {
            requesterSlot = FocusRequester()
            composer.k0(requesterSlot)
        }
        val requester = requesterSlot as FocusRequester
        val lifecycle: Lifecycle = (composer.j(LocalLifecycleOwner) as LifecycleOwner).lifecycle
        val lifecycleChanged = composer.h(lifecycle)
        var focusEffect = composer.O()
        if (lifecycleChanged || focusEffect === empty) {
            // LifecycleWaitCoroutine receives the lifecycle and the requester. It is rebuilt when
            // h reports a different lifecycle, and it is launched with requester and lifecycle as
            // keys.
            focusEffect = LifecycleWaitCoroutine(lifecycle, requester, null)
            composer.k0(focusEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(requester, lifecycle, focusEffect as suspend CoroutineScope.() -> Unit, composer)
        // True when playbackState's bits in 0x70 equal 32, the value set above when d reports a
        // different ordinal.
        val playbackStateChanged = (`$dirty` and 0x70) == 32
        val invalid = composer.h(state) or playbackStateChanged
        var onClick = composer.O()
        if (invalid || onClick === empty) {
            // DispatchRunnable mode 14 captures both playbackState and state. It is rebuilt when
            // either changes, so a click acts on the state shown at that moment.
            onClick = DispatchRunnable(playbackState, state, 14)
            composer.k0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(
            onClick as () -> Unit, Modifier.focusRequester(requester), false, null, null, null,
            ComposerUtils.rememberComposableLambda(997764854, ContentLambda(5, playbackState), composer), composer, 100663296, 252
        )
    } else {
        composer.U()
    }
    composer.t()?.d = ComposableLambdaWrapper(state, playbackState, `$changed`, 3)
}

// ---------------------------------------------------------------------------
// Previous item
// ---------------------------------------------------------------------------

fun previousItemButton(state: MediaPlayerState, composer: Composer, `$changed`: Int) {
    // Mirrors nextItemButton. Here the button's third argument is true only when the current index
    // is above 0, and the click runs LaunchCoroutineAction mode 0.
    composer.b0(1609226407)
    val `$dirty` = (if (composer.h(state)) 4 else 2) or `$changed`
    var canGoPrevious = false
    if (composer.R(`$dirty` and 1, (`$dirty` and 3) != 2)) {
        val queueIndex = ItemsHolder.queueOf(state).currentIndex
        val currentIndex: Y0_2 = ComposerUtils.collectAsState(queueIndex.asStateFlow(), composer)
        val empty = Composer.Empty
        var scopeSlot = composer.O()
        if (scopeSlot === empty) {
            scopeSlot = ComposerUtils.createCoroutineScope(composer)
            composer.k0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // Example: index 0 gives false and index 1 gives true. An empty queue keeps the index at
        // whatever the flow reports.
        if ((currentIndex.getValue() as Number).toInt() > 0) {
            canGoPrevious = true
        }
        val invalid = composer.h(scope) or composer.h(state)
        var onClick = composer.O()
        if (invalid || onClick === empty) {
            onClick = LaunchCoroutineAction(scope, state, 0)
            composer.k0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(onClick as () -> Unit, null, canGoPrevious, null, null, null, previousIcon, composer, 100663296, 246)
    } else {
        composer.U()
    }
    composer.t()?.d = PlayerOverlayScope(state, `$changed`, 0)
}

// ---------------------------------------------------------------------------
// Seek preview popup
// ---------------------------------------------------------------------------

fun thumbnailPreview(
    mediaFileId: Long,
    position: Duration,
    duration: Duration,
    sessionManager: SessionManager2?,
    imageLoader: Completable?,
    composer: Composer,
    `$changed`: Int
) {
    // Shows a popup above the seek position with a preview frame fetched from the server for
    // mediaFileId. It needs a session and a positive duration, and returns early without a popup
    // when either is missing. The frame and a loaded flag are held in states that a keyed effect
    // fills in.
    composer.b0(1476819260)
    // Change bits sit in 0x6 for mediaFileId (compared with e), in 0x30 for position and in 0x180
    // for duration (both compared with f).
    var `$dirty` = if ((`$changed` and 6) == 0) {
        (if (composer.e(mediaFileId)) 4 else 2) or `$changed`
    } else {
        `$changed`
    }
    if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or (if (composer.f(position)) 32 else 16)
    }
    if ((`$changed` and 0x180) == 0) {
        `$dirty` = `$dirty` or (if (composer.f(duration)) 256 else 128)
    }
    if ((`$changed` and 0xc00) == 0) {
        // sessionManager and imageLoader receive the fixed values 0x400 and 0x2000, and the
        // composer is not consulted for them.
        `$dirty` = `$dirty` or 0x400
    }
    if ((`$changed` and 0x6000) == 0) {
        `$dirty` = `$dirty` or 0x2000
    }
    var manager = sessionManager
    var loader = imageLoader
    // 9362 is 0x2492, which is 2, 16 and 128 for the three compared arguments plus the fixed 0x400
    // and 0x2000. When none of the compared arguments differs and bit 0 is clear, the mask equals
    // 9362 and R receives false.
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x2493) != 9362)) {
        composer.W()
        val empty = Composer.Empty
        val defaultsDirty: Int
        // When bit 0 of $changed is set and A returns false, the caller's manager and loader are
        // kept. Otherwise both are replaced from the current Koin scope.
        if ((`$changed` and 1) != 0 && !composer.A()) {
            composer.U()
            // Clearing 0xfc00 removes the bits of the manager and loader slots and leaves those of
            // mediaFileId, position and duration.
            defaultsDirty = `$dirty` and 0xfc00.inv()
        } else {
            // Default arguments are injected from the DI scope
            composer.Z(-1168520582)
            val managerScope = ComposerUtils.currentKoinScope(composer)
            composer.Z(-1633490746)
            val managerInvalid = composer.f(null) or composer.f(managerScope)
            var managerSlot = composer.O()
            if (managerInvalid || managerSlot === empty) {
                // SessionManager2 is taken from the current Koin scope and cached until f reports
                // a different scope.
                managerSlot = managerScope.get(SessionManager2::class, null, null)
                composer.k0(managerSlot)
            }
            composer.p(false)
            composer.p(false)
            manager = managerSlot as SessionManager2
            composer.Z(-1168520582)
            val loaderScope = ComposerUtils.currentKoinScope(composer)
            composer.Z(-1633490746)
            val loaderInvalid = composer.f(null) or composer.f(loaderScope)
            var loaderSlot = composer.O()
            if (loaderInvalid || loaderSlot === empty) {
                // The image loader is resolved the same way as the manager and cached under the
                // same rule.
                loaderSlot = loaderScope.get(Completable::class, null, null)
                composer.k0(loaderSlot)
            }
            composer.p(false)
            composer.p(false)
            loader = loaderSlot as Completable
            defaultsDirty = `$dirty` and 0xfc00.inv()
        }
        composer.q()
        // The manager must be non-null here: when the caller's arguments are kept, a null manager
        // makes !! throw. The session is collected so the popup reacts when it appears or
        // disappears.
        val session = ComposerUtils.collectAsState(manager!!.session, composer).getValue() as SessionState?
        if (session == null) {
            // Without a session there is no client to build a URL from, so nothing is shown.
            composer.t()?.d = ComposableSeekWrapper(mediaFileId, position, duration, manager, loader, `$changed`, 0)
            return
        }
        val durationMs = duration.inWholeMilliseconds
        // A zero or negative duration exits here. This also guarantees that the division by
        // durationMs for the popup fraction never sees zero.
        if (durationMs <= 0L) {
            composer.t()?.d = ComposableSeekWrapper(mediaFileId, position, duration, manager, loader, `$changed`, 1)
            return
        }
        // A position before 0 or past the end is clamped into the range from 0 to durationMs.
        val positionMs = position.inWholeMilliseconds.coerceIn(0L, durationMs)
        val client = session.client
        // Caps the requested time at one millisecond before the end, so a position of exactly
        // durationMs asks for 119999 ms rather than 120000 ms on a two-minute item.
        var lastFrameMs = durationMs - 1L
        if (positionMs <= lastFrameMs) {
            lastFrameMs = positionMs
        }
        // Guards against a negative value, although after the clamp and the positive-duration
        // check lastFrameMs is already at least 0.
        val frameMs = if (lastFrameMs < 0L) 0L else lastFrameMs
        // Preview frames are requested on a ten-second grid
        val frameSeconds = frameMs / 10000L * 10L
        // Example: duration 120000 ms and position 37500 ms give frameMs 37500 and frameSeconds
        // 30. Position 120000 ms gives frameMs 119999 and frameSeconds 110, so the last grid point
        // before the end is requested.
        val path = "/api/media-files/$mediaFileId/preview"
        // The session's client turns the path plus the t query, in whole seconds, into an absolute
        // URL.
        val previewUrl = client.absoluteUrl(MediaServerClient.withQuery(path, "t" to frameSeconds))
        val context = composer.j(LocalContext) as Context
        // urlState is handed to the effect. Because the keys array below omits the URL, moving the
        // position alone does not relaunch the effect with new keys.
        val urlState = ComposerUtils.rememberUpdatedState(previewUrl, composer)
        // The bits 0xe carry mediaFileId's status, and they equal 4 only when e reported a
        // different id.
        val mediaFileDirty = defaultsDirty and 0xe
        // The frame state is recreated, empty, when the file id or the session changes. This stops
        // a frame from the previous file from staying visible.
        val frameInvalid = (mediaFileDirty == 4) or composer.f(session)
        var frameSlot = composer.O()
        if (frameInvalid || frameSlot === empty) {
            frameSlot = ComposerUtils.mutableStateOf(null)
            composer.k0(frameSlot)
        }
        val frame = frameSlot as MutableState<Any?>
        val mediaFileChanged = mediaFileDirty == 4
        // The loaded flag resets to false under the same conditions as the frame state.
        val loadedInvalid = composer.f(session) or mediaFileChanged
        var loadedSlot = composer.O()
        if (loadedInvalid || loadedSlot === empty) {
            loadedSlot = ComposerUtils.mutableStateOf(false)
            composer.k0(loadedSlot)
        }
        val loaded = loadedSlot as MutableState<Any?>
        // The effect is launched with the file id, session, loader and context as its keys.
        val keys = arrayOf<Any?>(mediaFileId, session, loader, context)
        val effectInvalid = composer.f(urlState) or composer.h(context) or composer.h(session) or
            composer.h(loader) or composer.f(frame) or composer.f(loaded)
        var loadEffect = composer.O()
        if (effectInvalid || loadEffect === empty) {
            // PreviewLoadCoroutine receives both states so it can store the loaded frame and set
            // the flag. PreviewFrameContent reads those same states.
            loadEffect = PreviewLoadCoroutine(urlState, context, session, loader, frame, loaded, null)
            composer.k0(loadEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(keys, loadEffect as suspend CoroutineScope.() -> Unit, composer)
        // 16 dp is converted to whole pixels with the current Density, then given to the position
        // provider as its offset.
        val offsetPx = (composer.j(LocalDensity) as Density).run { 16.dp.roundToPx() }
        // The fraction places the popup along the bar. Example: 37500 over 120000 gives 0.3125,
        // and the clamp keeps it between 0 and 1.
        ComposerUtils.popup(
            SeekPreviewPositionProvider(offsetPx, positionMs.toFloat() / durationMs), null, null,
            ComposerUtils.rememberComposableLambda(895892958, PreviewFrameContent(positionMs, loaded, frame, context), composer),
            composer, 3072, 6
        )
    } else {
        composer.U()
    }
    composer.t()?.d = ComposableSeekWrapper(mediaFileId, position, duration, manager, loader, `$changed`, 2)
}

// ---------------------------------------------------------------------------
// Forward
// ---------------------------------------------------------------------------

fun forwardButton(state: MediaPlayerState, composer: Composer, `$changed`: Int) {
    // Same structure as rewindButton, with ProgressPositionAction mode 0 and forwardIcon.
    composer.b0(518637251)
    val `$dirty` = if ((`$changed` and 6) == 0) {
        (if (composer.h(state)) 4 else 2) or `$changed`
    } else {
        `$changed`
    }
    if (composer.R(`$dirty` and 1, (`$dirty` and 3) != 2)) {
        val stateChanged = composer.h(state)
        var onClick = composer.O()
        if (stateChanged || onClick === Composer.Empty) {
            onClick = ProgressPositionAction(state, 0)
            composer.k0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(onClick as () -> Unit, null, false, null, null, null, forwardIcon, composer, 100663296, 254)
    } else {
        composer.U()
    }
    composer.t()?.d = ComposableRecomposeWrapper(state, `$changed`, 0)
}

// ---------------------------------------------------------------------------
// Subtitle track selector
// ---------------------------------------------------------------------------

fun subtitleTrackSelector(
    item: QuicksilverQueueItem?,
    onTrackSelected: (Int?) -> Unit,
    composer: Composer,
    `$changed`: Int
) {
    // Emits an icon button that opens a dialog over the current item's playable subtitle streams,
    // with a leading off entry. Nothing is emitted when no stream passes the filter.
    composer.b0(227501158)
    val `$dirty` = (if (composer.h(item)) 4 else 2) or `$changed` or
        (if (composer.h(onTrackSelected)) 32 else 16)
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
        val context = composer.j(LocalContext) as Context
        val subtitleTracks: List<SubtitleTrackOption> = item?.let {
            // Label of the leading entry, whose stream index is null.
            val offLabel = context.getString(2131886809)
            val selectedFileId = it.mediaFileId
            val mediaFile: MediaFile? = if (selectedFileId != null) {
                val id = selectedFileId.toLong()
                it.mediaFiles.firstOrNull { file -> file.id == id } ?: it.mediaFiles.firstOrNull()
            } else {
                it.mediaFiles.firstOrNull()
            }
            // Only the exact value "direct" counts as direct play. It decides whether bitmap
            // subtitles may be offered.
            val isDirectPlay = it.playMethod == "direct"
            val subtitleStreams = (mediaFile?.streamList ?: emptyList()).filter { stream ->
                val codec = stream.codec
                // Only streams whose kind is exactly "subtitle" are considered.
                if (stream.kind != "subtitle") {
                    return@filter false
                }
                // Text formats are always offered; PGS bitmaps only in direct play
                if (!codec.equals("srt", ignoreCase = true) && !codec.equals("subrip", ignoreCase = true) && !codec.equals("vtt", ignoreCase = true) &&
                    !codec.equals("webvtt", ignoreCase = true) && !codec.equals("ass", ignoreCase = true) && !codec.equals("ssa", ignoreCase = true) &&
                    !codec.equals("mov_text", ignoreCase = true)
                ) {
                    // A codec outside the text list is dropped unless playback is direct and the
                    // stream is part of the file rather than external.
                    if (!isDirectPlay || stream.isExternal) {
                        return@filter false
                    }
                    // The lowercased codec must be one of these bitmap names. Example: "PGS"
                    // passes as "pgs", while "dvd_subtitle" is dropped even in direct play.
                    val bitmapCodecs = setOf("pgs", "pgssub", "hdmv_pgs_subtitle")
                    if (!bitmapCodecs.contains(codec.lowercase())) {
                        return@filter false
                    }
                }
                true
            }
            // Unlike the audio selector, a single subtitle stream still shows the button, because
            // the off entry provides a second choice.
            if (subtitleStreams.isEmpty()) {
                emptyList()
            } else {
                listOf(SubtitleTrackOption(null, offLabel)) + subtitleStreams.map { stream: MediaStream ->
                    val language = stream.language.takeUnless { s -> s.isNullOrBlank() }
                    val title = stream.title.takeUnless { s -> s.isNullOrBlank() }
                    val codec = stream.codec.takeUnless { s -> s.isBlank() }?.uppercase()
                    // Present parts are joined with a middle dot. Example: "eng", "Forced" and
                    // "SRT" give "eng · Forced · SRT". If language and title are missing and codec
                    // is blank, the result is empty, so "Subtitle" plus the index is used.
                    var label = listOfNotNull(language, title, codec).joinToString(" \u00b7 ")
                    if (label.isBlank()) {
                        label = "Subtitle ${stream.index}"
                    }
                    SubtitleTrackOption(stream.index, label)
                }
            }
        } ?: emptyList()

        // Exits without emitting the button, using trailing argument 1, and the final assignment
        // of this function is not reached.
        if (subtitleTracks.isEmpty()) {
            composer.t()?.d = OverlayBinder(item, onTrackSelected, `$changed`, 1)
            return
        }

        // Same selection rule as for audio, applied to subtitleStreamIndex. A missing match falls
        // back to 0, the off entry.
        val selectedIndex = subtitleTracks.indexOfFirst { it.streamIndex == item?.subtitleStreamIndex }
            .takeIf { it >= 0 } ?: 0

        val invalid = composer.h(context) or composer.h(subtitleTracks) or composer.d(selectedIndex) or
            ((`$dirty` and 0x70) == 32)
        var showDialog = composer.O()
        if (invalid || showDialog === Composer.Empty) {
            // Mode 1 distinguishes this dialog action from the audio one, which uses mode 0. It is
            // rebuilt under the same conditions.
            showDialog = TrackSelectionDialogAction(context, subtitleTracks, selectedIndex, onTrackSelected, 1)
            composer.k0(showDialog)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.iconButton(showDialog as () -> Unit, null, false, null, null, null, subtitleIcon, composer, 100663296, 254)
    } else {
        composer.U()
    }
    composer.t()?.d = OverlayBinder(item, onTrackSelected, `$changed`, 2)
}

// ---------------------------------------------------------------------------
// Control bar
// ---------------------------------------------------------------------------

fun playerControlBar(
    state: MediaPlayerState,
    item: QuicksilverQueueItem?,
    onAudioSelected: (Int?) -> Unit,
    onSubtitleSelected: (Int?) -> Unit,
    composer: Composer,
    `$changed`: Int
) {
    // Lays out a column spaced 12 dp apart. It holds a focus-grouped row of play/pause, forward,
    // rewind, a weighted spacer and the overflow menu, then a row with the position and duration
    // text, then a 4 dp seek bar. Position and duration live in states seeded from a snapshot and
    // updated by a polling effect.
    composer.b0(-468009696)
    val `$dirty` = `$changed` or
        (if (composer.h(state)) 4 else 2) or
        (if (composer.h(item)) 32 else 16) or
        (if (composer.h(onAudioSelected)) 256 else 128) or
        (if (composer.h(onSubtitleSelected)) 2048 else 1024)
    // 1170 is 0x492, which is 2, 16, 128 and 1024 for the four arguments when none of them is
    // reported as different.
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x493) != 1170)) {
        composer.W()
        if ((`$changed` and 1) != 0 && !composer.A()) {
            composer.U()
        }
        composer.q()
        val playback = state.playback
        val playbackStateFlow = playback.playbackState
        // The control bar reads playbackState here and passes its current value to
        // playPauseButton.
        val playbackState: Y0_2 = ComposerUtils.collectAsState(playbackStateFlow.asStateFlow(), composer)
        val spacing = 12f
        val columnPolicy = ComposerUtils.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp, Alignment.Top), Alignment.Start, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val base = Modifier
        val columnModifier = ComposerUtils.materializeModifier(composer, base)
        val constructor = ComposerUtils.NODE_CONSTRUCTOR
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = ComposerUtils.SET_MEASURE_POLICY
        ComposerUtils.set(composer, setMeasurePolicy, columnPolicy)
        val setLocals = ComposerUtils.SET_LOCALS
        ComposerUtils.set(composer, setLocals, columnLocals)
        val setCompositeKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH
        if (composer.S || composer.O() != columnKeyHash) {
            ComposerUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposerUtils.SET_MODIFIER
        ComposerUtils.set(composer, setModifier, columnModifier)

        // Button row
        val rowArrangement = Arrangement.spacedBy(spacing.dp)
        // The row forms one focus group. When focus re-enters it, focusRestorer returns focus to
        // the child that last held it, using FocusRequester.Default as the fallback.
        val rowFocusModifier = base.focusRestorer(FocusRequester.Default).focusGroup()
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = ComposerUtils.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6)
        val rowKeyHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifier = ComposerUtils.materializeModifier(composer, rowFocusModifier)
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        ComposerUtils.set(composer, setMeasurePolicy, rowPolicy)
        ComposerUtils.set(composer, setLocals, rowLocals)
        if (composer.S || composer.O() != rowKeyHash) {
            ComposerUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.set(composer, setModifier, rowModifier)
        val currentState = playbackState.getValue() as PlaybackState
        // Only state's bits (0xe) are forwarded, and each button receives them as its own $changed
        // value for state.
        val stateDirty = `$dirty` and 0xe
        // The call order fixes the order of the buttons in the row: play/pause, forward, rewind.
        playPauseButton(state, currentState, composer, stateDirty)
        forwardButton(state, composer, stateDirty)
        rewindButton(state, composer, stateDirty)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        ComposerUtils.weightSpacer(composer, 1.0f, true)
        // The dropdown content is ControlBarContent over item, both callbacks and state. This is
        // where the audio and subtitle selectors are reached from.
        overflowMenu(
            ComposerUtils.rememberComposableLambda(177659670, ControlBarContent(item, onAudioSelected, onSubtitleSelected, state), composer),
            composer, 6
        )
        // Pairs with the d0 that opened the button row.
        composer.p(true)

        val empty = Composer.Empty
        var positionSlot = composer.O()
        // Position and duration are read from one snapshot only when their slots are first
        // created. Later passes keep whatever the polling effect has written.
        if (positionSlot === empty) {
            val startPosition = playback.snapshot().position
            positionSlot = ComposerUtils.mutableStateOf(startPosition)
            composer.k0(positionSlot)
        }
        val positionState = positionSlot as MutableState<Any?>
        var durationSlot = composer.O()
        if (durationSlot === empty) {
            val startDuration = playback.snapshot().duration
            durationSlot = ComposerUtils.mutableStateOf(startDuration)
            composer.k0(durationSlot)
        }
        val durationState = durationSlot as MutableState<Any?>
        val stateChanged = composer.h(state)
        var pollEffect = composer.O()
        if (stateChanged || pollEffect === empty) {
            // PositionPollCoroutine writes into positionState and durationState. It is rebuilt
            // when state changes and launched keyed on state, so a new player restarts the
            // polling.
            pollEffect = PositionPollCoroutine(state, positionState, durationState, null)
            composer.k0(pollEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(composer, pollEffect as suspend CoroutineScope.() -> Unit, state)

        // Position / duration labels
        val timeRowModifier = base.fillMaxWidth(1.0f)
        // SpaceBetween sends the position text to the start and the duration text to the end of
        // the full-width row.
        val timeRowPolicy = ComposerUtils.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 6)
        val timeKeyHash = java.lang.Long.hashCode(composer.T)
        val timeLocals = composer.l()
        val timeModifier = ComposerUtils.materializeModifier(composer, timeRowModifier)
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        ComposerUtils.set(composer, setMeasurePolicy, timeRowPolicy)
        ComposerUtils.set(composer, setLocals, timeLocals)
        if (composer.S || composer.O() != timeKeyHash) {
            ComposerUtils.updateCompositeKeyHash(timeKeyHash, composer, timeKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.set(composer, setModifier, timeModifier)
        // Both labels are formatted from whole milliseconds of the Duration held in state.
        val positionText = DurationFormat.format((positionState.getValue() as Duration).inWholeMilliseconds)
        val textColor = Color.White
        ComposerUtils.text(positionText, null, textColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
        ComposerUtils.text(
            DurationFormat.format((durationState.getValue() as Duration).inWholeMilliseconds), null, textColor, 0L, null,
            null, 0L, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
        )
        // Pairs with the d0 that opened the time row.
        composer.p(true)
        // Shifting $dirty left by 6 moves state's bits from 0xe to 0x380, the slot of SeekBar's
        // third parameter, which is state. 0xc06 is ORed in for the others.
        SeekBar.Content(
            base.fillMaxWidth(1.0f).height(4.dp),
            null, state, ComposerUtils.rememberComposableLambda(797989480, ItemContentLambda(1, item), composer), composer,
            ((`$dirty` shl 6) and 0x380) or 0xc06
        )
        // Pairs with the d0 that opened the outer column.
        composer.p(true)
    } else {
        composer.U()
    }
    composer.t()?.d = ControlBarContent(state, item, onAudioSelected, onSubtitleSelected, `$changed`)
}

// ---------------------------------------------------------------------------
// Title overlay
// ---------------------------------------------------------------------------

fun showTitleOverlay(
    title: String,
    description: String,
    composer: Composer,
    `$changed`: Int
) {
    // Wraps TitleCard around content built from title and description by TitleOverlayContent mode
    // 4.
    composer.b0(-1022050330)
    // The two strings are compared with f, and the results go into the same 4 or 2 and 32 or 16
    // slots used by the other two-argument functions.
    val `$dirty` = (if (composer.f(title)) 4 else 2) or `$changed` or
        (if (composer.f(description)) 32 else 16)
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
        TitleCard.Content(
            ComposerUtils.rememberComposableLambda(-1871926639, TitleOverlayContent(title, description, 4), composer),
            composer,
            6
        )
    } else {
        composer.U()
    }
    composer.t()?.d = PairRestartLambda(title, description, `$changed`, 6)
}

// ---------------------------------------------------------------------------
// Overlay with auto-hiding controls
// ---------------------------------------------------------------------------

fun mediaControlsPanel(
    modifier: Modifier?,
    state: MediaPlayerState,
    onAudioSelected: (Int?) -> Unit,
    onSubtitleSelected: (Int?) -> Unit,
    composer: Composer,
    `$changed`: Int
) {
    // Works out whether the overlay is visible from playback state, buffering, input mode and
    // three remembered states, then builds the toggle, show and hide callbacks around them. It
    // also follows the queue's current entry to its item and passes both to PlayerOverlay.Content
    // with the control bar. overlayShown, suppressed and hideJob are shared between the effects
    // and the callbacks.
    val playback = state.playback
    composer.b0(69083469)
    // The modifier bits 0x6 are always set, so modifier is never compared.
    var `$dirty` = `$changed` or 6
    if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or (if (composer.h(state)) 32 else 16)
    }
    if ((`$changed` and 0x180) == 0) {
        `$dirty` = `$dirty` or (if (composer.h(onAudioSelected)) 256 else 128)
    }
    val `$dirty2` = if ((`$changed` and 0xc00) == 0) {
        `$dirty` or (if (composer.h(onSubtitleSelected)) 2048 else 1024)
    } else {
        `$dirty`
    }
    var resolvedModifier = modifier
    if (composer.R(`$dirty2` and 1, (`$dirty2` and 0x493) != 1170)) {
        composer.W()
        // When bit 0 of $changed is set and A returns false, the passed modifier is kept.
        // Otherwise the plain Modifier is used.
        if ((`$changed` and 1) != 0 && !composer.A()) {
            composer.U()
        } else {
            resolvedModifier = Modifier
        }
        composer.q()
        val playbackState: Y0_2 = ComposerUtils.collectAsState(playback.playbackState.asStateFlow(), composer)
        val buffering: Y0_2 = ComposerUtils.collectAsState(playback.isBuffering.asStateFlow(), composer)
        // Controls stay visible unless playback is running without buffering
        var alwaysVisible: Boolean
        // Example: PLAYING while buffering, or any paused or stopped state, leaves alwaysVisible
        // true. Only PLAYING without buffering sets it to false.
        if (playbackState.getValue() as PlaybackState == PlaybackState.PLAYING && !(buffering.getValue() as Boolean)) {
            alwaysVisible = false
        } else {
            alwaysVisible = true
        }
        // The five-second delay is passed on in milliseconds (5000) to the sync effect and to both
        // show-type callbacks.
        var hideDelay = 5.toDuration(DurationUnit.SECONDS)
        if ((1 and 2) != 0) {
            alwaysVisible = false
        }
        val empty = Composer.Empty
        var scopeSlot = composer.O()
        // The scope is created once and shared by the sync effect and all callbacks that manage
        // hideJob.
        if (scopeSlot === empty) {
            scopeSlot = ComposerUtils.createCoroutineScope(composer)
            composer.k0(scopeSlot)
        }
        var coroutineScope = scopeSlot as CoroutineScope
        var shownSlot = composer.O()
        // overlayShown starts false, hideJob starts null and suppressed starts false. Each is
        // created once, so the effects and callbacks always share the same objects.
        if (shownSlot === empty) {
            shownSlot = ComposerUtils.mutableStateOf(false)
            composer.k0(shownSlot)
        }
        var overlayShown = shownSlot as MutableState<Any?>
        var hideJobSlot = composer.O()
        if (hideJobSlot === empty) {
            hideJobSlot = ComposerUtils.mutableStateOf(null)
            composer.k0(hideJobSlot)
        }
        var hideJob = hideJobSlot as MutableState<Any?>
        var suppressedSlot = composer.O()
        if (suppressedSlot === empty) {
            suppressedSlot = ComposerUtils.mutableStateOf(false)
            composer.k0(suppressedSlot)
        }
        var suppressed = suppressedSlot as MutableState<Any?>
        val alwaysVisibleKey: Boolean = alwaysVisible
        val alwaysVisibleChanged = composer.g(alwaysVisible)
        var resetEffect = composer.O()
        if (alwaysVisibleChanged || resetEffect === empty) {
            // ResetVisibilityCoroutine receives alwaysVisible and suppressed. It is launched keyed
            // on alwaysVisible, so each switch between playing and not playing relaunches it.
            resetEffect = ResetVisibilityCoroutine(alwaysVisible, suppressed, null)
            composer.k0(resetEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(composer, resetEffect as suspend CoroutineScope.() -> Unit, alwaysVisibleKey)
        val inputModeManager = composer.j(LocalInputModeManager)
        val isShown = overlayShown.getValue() as Boolean
        val isSuppressed = suppressed.getValue() as Boolean
        val inputManager = inputModeManager as G0_2
        val inputMode = inputManager.a()
        // && binds tighter than ||. The overlay is therefore visible when shown, when it must stay
        // visible and is not suppressed, or when a() returns false. Example: playing without
        // buffering with overlayShown false and a() true gives hidden.
        val visible = isShown || alwaysVisible && !isSuppressed || !inputMode
        var inputModeSlot = composer.O()
        if (inputModeSlot === empty) {
            // Seeded once with the value of a() at first composition. The sync effect gets this
            // state to compare later values against.
            inputModeSlot = ComposerUtils.mutableStateOf(inputManager.a())
            composer.k0(inputModeSlot)
        }
        val lastInputMode = inputModeSlot as MutableState<Any?>
        val inputModeKey: Boolean = inputManager.a()
        val syncInvalid = composer.f(inputManager) or composer.h(coroutineScope) or composer.f(hideDelay)
        var syncEffect = composer.O()
        if (syncInvalid || syncEffect === empty) {
            // SyncVisibilityCoroutine gets every shared state plus the scope and delay. It is
            // launched keyed on the current value of a(), so a change in that value relaunches it.
            syncEffect = SyncVisibilityCoroutine(
                inputManager, lastInputMode, coroutineScope, suppressed, overlayShown, hideJob, hideDelay.inWholeMilliseconds, null
            )
            composer.k0(syncEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(composer, syncEffect as suspend CoroutineScope.() -> Unit, inputModeKey)
        val toggleInvalid = composer.h(coroutineScope) or composer.f(hideDelay)
        var toggleSlot = composer.O()
        if (toggleInvalid || toggleSlot === empty) {
            // The toggle callback and the show callback below are both VisibilityToggleFunction,
            // told apart only by the order of their arguments. Both are rebuilt when the scope or
            // the delay changes.
            toggleSlot = VisibilityToggleFunction(overlayShown, suppressed, hideJob, coroutineScope, hideDelay.inWholeMilliseconds)
            composer.k0(toggleSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggleSlot as () -> Unit
        val showInvalid = composer.h(coroutineScope) or composer.f(hideDelay)
        var showSlot = composer.O()
        if (showInvalid || showSlot === empty) {
            showSlot = VisibilityToggleFunction(coroutineScope, suppressed, overlayShown, hideJob, hideDelay.inWholeMilliseconds)
            composer.k0(showSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onShow = showSlot as () -> Unit
        var hideSlot = composer.O()
        if (hideSlot === empty) {
            // The hide callback captures only the three states, which never change, so it is built
            // once.
            hideSlot = HideOverlayFunction(suppressed, overlayShown, hideJob)
            composer.k0(hideSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onHide = hideSlot as () -> Unit
        // Bundles the computed flag with the three callbacks for PlayerOverlay.Content.
        val visibilityState = PlayerOverlayVisibilityState(visible, onToggle, onShow, onHide)
        val stateChanged = composer.f(state)
        var entryFlow = composer.O()
        // The current-entry flow is looked up again only when f reports a different state.
        // Otherwise the cached flow is collected.
        if (stateChanged || entryFlow === empty) {
            val currentEntry = ItemsHolder.queueOf(state).currentEntry
            entryFlow = currentEntry.asStateFlow()
            composer.k0(entryFlow)
        }
        val entry = ComposerUtils.collectAsState(entryFlow as StateFlow<*>, composer).getValue() as QueueEntry?
        val itemState: Y0_2?
        if (entry == null) {
            // The two branches use different keys (776852505 and 776852506), so collecting the
            // item state happens only in the non-null branch.
            composer.Z(776852505)
            composer.p(false)
            itemState = null
        } else {
            composer.Z(776852506)
            // The item flow comes from the entry's delegated property, with initialItem(entry) as
            // the starting value until the flow emits.
            itemState = ComposerUtils.collectAsState(
                QueueItemFlows.itemFlowDelegate.getValue(entry, QueueItemFlows.delegatedProperties[1]) as Flow<Any?>,
                QueueItemFlows.initialItem(entry), null, composer, 0, 2
            )
            composer.p(false)
        }
        // No entry means no item. The info and control bar content then receive null, and the
        // track selectors emit nothing.
        val currentItem: QuicksilverQueueItem? = if (itemState != null) {
            itemState.getValue() as QuicksilverQueueItem?
        } else {
            null
        }
        // The info content (ItemInfoLambda mode 8) and the control bar both receive currentItem.
        // The modifier's bits (0xe) are forwarded with 0xd80 ORed in.
        PlayerOverlay.Content(
            resolvedModifier, visibilityState,
            ComposerUtils.rememberComposableLambda(-1105176447, ItemInfoLambda(8, currentItem), composer),
            ComposerUtils.rememberComposableLambda(1087337346, ControlBarContent(state, currentItem, onAudioSelected, onSubtitleSelected), composer),
            composer, (`$dirty2` and 0xe) or 0xd80
        )
    } else {
        composer.U()
        // When the body is not run, the caller's modifier is kept so the value passed on at the
        // end matches what was received.
        resolvedModifier = modifier
    }
    composer.t()?.d = ModifierRestartLambda(resolvedModifier, state, onAudioSelected, onSubtitleSelected, `$changed`, 3)
}

// ---------------------------------------------------------------------------
// Full player screen
// ---------------------------------------------------------------------------

fun mediaPlayerScreen(
    onAudioSelected: (Int?) -> Unit,
    onSubtitleSelected: (Int?) -> Unit,
    composer: Composer,
    `$changed`: Int
) {
    // Resolves the player state and preferences from the Koin scope and keeps the screen on while
    // the mapped playback flow reports true. It then stacks, inside a black full-size box: the
    // video surface sized to the video's aspect ratio, the control overlay, a spinner while
    // buffering, and a subtitle layer over the same bounds as the video.
    composer.b0(-276974848)
    val `$dirty` = `$changed` or
        (if (composer.h(onAudioSelected)) 4 else 2) or
        (if (composer.h(onSubtitleSelected)) 32 else 16)
    if (composer.R(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
        composer.Z(-1168520582)
        val stateScope = ComposerUtils.currentKoinScope(composer)
        composer.Z(-1633490746)
        // Stays null unless the video reports a finite positive ratio. The 16:9 fallback below
        // then applies.
        var validRatio: Float? = null
        val stateInvalid = composer.f(null) or composer.f(stateScope)
        var stateSlot = composer.O()
        val empty = Composer.Empty
        if (stateInvalid || stateSlot === empty) {
            // The object registered as PlayerHub is cast to MediaPlayerState and cached until f
            // reports a different scope.
            stateSlot = stateScope.get(app.player.PlayerHub::class, null, null)
            composer.k0(stateSlot)
        }
        composer.p(false)
        composer.p(false)
        val state = stateSlot as MediaPlayerState
        composer.Z(-1168520582)
        val prefsScope = ComposerUtils.currentKoinScope(composer)
        composer.Z(-1633490746)
        val prefsInvalid = composer.f(null) or composer.f(prefsScope)
        var prefsSlot = composer.O()
        if (prefsInvalid || prefsSlot === empty) {
            // PlayerPrefs is resolved the same way and cached until the scope changes.
            prefsSlot = prefsScope.get(PlayerPrefs::class, null, null)
            composer.k0(prefsSlot)
        }
        composer.p(false)
        composer.p(false)
        val playerPrefs = prefsSlot as PlayerPrefs
        val prefsChanged = composer.h(playerPrefs)
        var prefsEffect = composer.O()
        if (prefsChanged || prefsEffect === empty) {
            // PrefsEffectCoroutine is rebuilt and relaunched when h reports different preferences.
            prefsEffect = PrefsEffectCoroutine(playerPrefs, null)
            composer.k0(prefsEffect)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerUtils.launchedEffect(composer, prefsEffect as suspend CoroutineScope.() -> Unit, playerPrefs)
        var playingFlow = composer.O()
        if (playingFlow === empty) {
            val playbackStateFlow = state.playback.playbackState
            val readOnlyFlow = playbackStateFlow.asStateFlow()
            // MappedStateFlow mode 0 over the read-only playback flow is created once. Its
            // collection below starts at false, so the screen is not kept on before the first
            // value arrives.
            playingFlow = MappedStateFlow(0, readOnlyFlow)
            composer.k0(playingFlow)
        }
        ComposerUtils.keepScreenOn(
            ComposerUtils.collectAsState(playingFlow as Flow<Any?>, false, null, composer, 48, 2).getValue() as Boolean,
            composer, 0
        )
        val bufferingFlow = state.playback.isBuffering
        val buffering: Y0_2 = ComposerUtils.collectAsState(bufferingFlow.asStateFlow(), composer)
        val videoSizeFlow = state.playback.videoSize
        val videoSize: Y0_2 = ComposerUtils.collectAsState(videoSizeFlow.asStateFlow(), composer)
        val size = videoSize.getValue() as VideoSize
        // Example: 1920 by 1080 gives about 1.7778. A 0 by 0 size gives NaN and becomes null, then
        // 0. A zero width gives 0. Both of the last two cases fail the positive check and fall
        // back to 16:9.
        val ratio = size.width.toFloat() / size.height
        var ratioOrNull: Float? = ratio
        if (ratio.isNaN()) {
            ratioOrNull = null
        }
        val safeRatio: Float = ratioOrNull ?: 0.0f
        val boxedRatio: Float? = safeRatio
        // Only a ratio that is not NaN and is above zero replaces the null in validRatio.
        if (!safeRatio.isNaN() && safeRatio > 0.0f) {
            validRatio = boxedRatio
        }
        // Fall back to 16:9 until the video reports a usable size
        val aspectRatio = validRatio ?: 1.7777778f
        val background = Color.Black
        val shape = RectangleShape
        val base = Modifier
        val backgroundModifier = base.background(background, shape)
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        // Black background first, then full size, so the whole screen behind the letterboxed video
        // is black.
        val rootModifier = backgroundModifier.c(fillMaxSize)
        val boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = ComposerUtils.materializeModifier(composer, rootModifier)
        val constructor = ComposerUtils.NODE_CONSTRUCTOR
        composer.d0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, boxPolicy)
        ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localMap)
        val setCompositeKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH
        if (composer.S || composer.O() != compositeKeyHash) {
            ComposerUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, materialized)
        // The second argument is aspectRatio's matchHeightConstraintsFirst. It is true only for
        // landscape video, where height is larger than width is false, so height constraints are
        // tried first there. Portrait and square video try width first.
        val videoModifier = base.aspectRatio(
            aspectRatio,
            (videoSize.getValue() as VideoSize).height < (videoSize.getValue() as VideoSize).width
        ).c(fillMaxSize)
        val center = Alignment.Center
        // Children of the box are drawn in call order, so the video is at the bottom with the
        // controls, spinner and subtitles above it.
        VideoSurface.Content(ComposerUtils.align(videoModifier, center), state, composer, 0)
        // Shifting by 6 moves onAudioSelected's bits to 0x180 and onSubtitleSelected's bits to
        // 0xc00, the slots mediaControlsPanel checks for its third and fourth parameters.
        mediaControlsPanel(null, state, onAudioSelected, onSubtitleSelected, composer, (`$dirty` shl 6) and 0x1f80)
        // A 48 dp spinner is centred over the video while isBuffering is true. The two branches
        // use different keys, so the spinner enters and leaves the composition with buffering.
        if (buffering.getValue() as Boolean) {
            composer.Z(-1163036104)
            LoadingIndicator.Content(
                0L, ComposerUtils.align(base, center).size(48.dp), composer, 0
            )
        } else {
            composer.Z(-1696715588)
        }
        composer.p(false)
        // The subtitle layer receives the same aspect-ratio and centring modifier as the video
        // surface. This keeps subtitles within the video's bounds rather than the whole screen.
        ComposerUtils.subtitleLayer(
            ComposerUtils.align(
                base.aspectRatio(
                    aspectRatio,
                    (videoSize.getValue() as VideoSize).height < (videoSize.getValue() as VideoSize).width
                ).c(fillMaxSize),
                center
            ),
            state, composer, 0
        )
        // Pairs with the d0 that opened the root box.
        composer.p(true)
    } else {
        composer.U()
    }
    composer.t()?.d = PairRestartLambda(onAudioSelected, onSubtitleSelected, `$changed`, 7)
}

/** Runs [action] only after [check] confirms, reporting whether it ran. */
suspend fun runIfConfirmed(check: SessionCloseCheck, action: ConfirmedAction): Boolean {
    // Suspends until check answers. A false answer returns without touching action.
    if (!check.awaitConfirmation()) {
        return false
    }
    // If the coroutine was cancelled while waiting, ensureActive throws CancellationException
    // here, so action does not run after the caller has gone away.
    coroutineContext.ensureActive()
    action.run()
    return true
}
