@file:JvmName("OverlayWidgets")

package app.playback

import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import app.playback3.PlaybackState
import app.player.control.PlayerState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import player.overlay.PlayerOverlayVisibilityState

// The composables of the player overlay. They take no default arguments and no value classes, so
// Java (ComposerUtils and the overlay's component classes) calls them by their plain names.

/** A button of the control bar; [content] is invoked with the button's box scope. */
@Composable
fun OverlayIconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: Function3<Any?, Composer, Int, Unit>) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Box(contentAlignment = Alignment.Center) {
            content.invoke(this, currentComposer, 0)
        }
    }
}

/** One line of overlay text in [color] (a Color; white when null). */
@Composable
fun OverlayText(text: String, color: Any?) {
    Text(text = text, color = (color as? Color) ?: Color.White, style = MaterialTheme.typography.bodyMedium)
}

/** A dropdown menu at [packedOffset] (x and y in dp, packed as two float bit patterns). */
@Composable
fun OverlayMenu(expanded: Boolean, onDismiss: () -> Unit, packedOffset: Long, content: Function3<Any?, Composer, Int, Unit>) {
    val offset = DpOffset(Float.fromBits((packedOffset ushr 32).toInt()).dp, Float.fromBits(packedOffset.toInt()).dp)
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, offset = offset) {
        content.invoke(this, currentComposer, 0)
    }
}

/** A popup placed by [provider] (a PopupPositionProvider). */
@Composable
fun OverlayPopup(provider: Any, onDismiss: (() -> Unit)?, content: Function2<Composer, Int, Unit>) {
    Popup(popupPositionProvider = provider as PopupPositionProvider, onDismissRequest = onDismiss) {
        content.invoke(currentComposer, 0)
    }
}

/** Keeps the screen on while [on] (the video plays). */
@Composable
fun KeepScreenOn(on: Boolean) {
    val view = LocalView.current
    DisposableEffect(view, on) {
        view.keepScreenOn = on
        onDispose { view.keepScreenOn = false }
    }
}

/** The player's video, drawn on a SurfaceView that the ExoPlayer renders to. */
@Composable
fun VideoSurfaceView(modifier: Modifier, state: PlayerState) {
    val backend = state.handles.subtitles.subtitleManager
    var surfaceView by remember { mutableStateOf<SurfaceView?>(null) }
    AndroidView(factory = { context -> SurfaceView(context).also { surfaceView = it } }, modifier = modifier)
    DisposableEffect(backend, surfaceView) {
        val view = surfaceView
        if (view != null) {
            backend?.setVideoSurface(object : ui.VideoSurface {
                override fun getSurface(): SurfaceView = view
            })
        }
        onDispose { if (view != null) backend?.setVideoSurface(null) }
    }
}

/** The subtitles over the video: the backend's SubtitleView is attached here while shown. */
@Composable
fun SubtitleLayer(modifier: Modifier, state: PlayerState) {
    val backend = state.handles.subtitles.subtitleManager
    var container by remember { mutableStateOf<FrameLayout?>(null) }
    AndroidView(factory = { context -> FrameLayout(context).also { container = it } }, modifier = modifier)
    DisposableEffect(backend, container) {
        val view = container
        if (view != null) backend?.attachToView(view)
        onDispose { if (view != null) backend?.attachToView(null) }
    }
}

/** The buffering spinner; [color] 0 draws it white. */
@Composable
fun LoadingSpinner(color: Long, modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier, color = if (color == 0L) Color.White else Color(color.toULong()))
}

/** The play/pause glyph: pause while playing, play otherwise. */
@Composable
fun PlayPauseIcon(state: PlaybackState) {
    Text(text = if (state == PlaybackState.PLAYING) "\u275a\u275a" else "\u25b6", color = Color.White)
}

/** The card behind the title. */
@Composable
fun TitleCardContent(content: Function2<Composer, Int, Unit>) {
    Column(
        Modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        content.invoke(currentComposer, 0)
    }
}

/** A title with its description underneath (left out when blank). */
@Composable
fun TitleTexts(title: String, description: String) {
    Text(text = title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
    if (description.isNotBlank()) {
        Text(text = description, color = Color.LightGray, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The overlay over the video: [info] at the top and [controls] at the bottom, faded out while not
 * visible. While hidden, a key press shows them (and is consumed); Back hides them.
 */
@Composable
fun OverlayFrame(
    modifier: Modifier,
    visibility: PlayerOverlayVisibilityState,
    info: Function2<Composer, Int, Unit>,
    controls: Function2<Composer, Int, Unit>,
) {
    val alpha by animateFloatAsState(if (visibility.visible) 1f else 0f, label = "overlay")
    Box(
        modifier.fillMaxSize().onPreviewKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown) {
                false
            } else if (event.key == Key.Back) {
                if (visibility.visible) visibility.hide.invoke()
                visibility.visible
            } else {
                val wasVisible = visibility.visible
                visibility.show.invoke()
                !wasVisible
            }
        },
    ) {
        Box(Modifier.align(Alignment.TopStart).padding(32.dp).alpha(alpha)) {
            info.invoke(currentComposer, 0)
        }
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().alpha(alpha)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                .padding(horizontal = 48.dp, vertical = 24.dp),
        ) {
            controls.invoke(currentComposer, 0)
        }
    }
}

/**
 * The seek bar: the played part of the item, refreshed every 500 ms. Focused, Left and Right move
 * a scrub position by 10 s (showing [preview] for it) and Enter seeks there.
 */
@Composable
fun SeekBarContent(modifier: Modifier, state: PlayerState, preview: Function4<Any?, Any?, Composer, Int, Unit>?) {
    var position by remember { mutableStateOf(Duration.ZERO) }
    var duration by remember { mutableStateOf(Duration.ZERO) }
    var scrub by remember { mutableStateOf<Duration?>(null) }
    var focused by remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        while (true) {
            val snapshot = state.playback.snapshot()
            position = snapshot.position
            duration = snapshot.duration
            delay(500L)
        }
    }
    val shown = scrub ?: position
    val fraction = if (duration > Duration.ZERO) (shown / duration).toFloat().coerceIn(0f, 1f) else 0f
    Box(
        modifier
            .onFocusChanged {
                focused = it.isFocused
                if (!it.isFocused) scrub = null
            }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || duration <= Duration.ZERO) return@onKeyEvent false
                val step = 10_000L.milliseconds
                when (event.key) {
                    Key.DirectionLeft -> {
                        scrub = ((scrub ?: position) - step).coerceAtLeast(Duration.ZERO)
                        true
                    }
                    Key.DirectionRight -> {
                        scrub = ((scrub ?: position) + step).coerceAtMost(duration)
                        true
                    }
                    Key.DirectionCenter, Key.Enter -> {
                        val target = scrub ?: return@onKeyEvent false
                        state.handles.subtitles.subtitleManager?.seekTo(target)
                        position = target
                        scrub = null
                        true
                    }
                    else -> false
                }
            }
            .focusable()
            .background(Color.White.copy(alpha = if (focused) 0.4f else 0.25f)),
    ) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(fraction).background(if (focused) Color.White else Color.LightGray))
        val target = scrub
        if (target != null && preview != null) {
            SeekPreview(preview, target, duration)
        }
    }
}

@Composable
private fun SeekPreview(preview: Function4<Any?, Any?, Composer, Int, Unit>, position: Duration, duration: Duration) {
    preview.invoke(position, duration, currentComposer, 0)
}
