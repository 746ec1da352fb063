// Left out of the build (can't be made to compile): the parts of FontUtils that no class of the build calls.
package app.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.catalog.QuicksilverUtils
import app.io.Pipe
import app.media.detail.PreferenceDecoder
import app.player.PlayerHost
import app.playback3.PositionInfo
import app.sink.Buffer2
import app.ui.compose.SeekbarColors
import app.util.DimenUtils
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import player.overlay.PlaybackCallback

class FontUtils {
    companion object {
        /**
         * Creates an empty Buffer2, passes it to the pipe's sink to be written, and returns that
         * same instance; use closes the pipe as the block exits, whether through the return or
         * through an exception from write.
         */
        suspend fun awaitValue(pipe: Pipe): Buffer2 {
            pipe.use {
                val buffer2 = Buffer2()
                pipe.sink.write(buffer2)
                return buffer2
            }
        }

        @Composable
        fun DrawFontPreview(
            modifier: Modifier,
            colors: SeekbarColors = SeekbarColors(Color(0xCC4B4B4B), Color(0x40FFFFFF), Color(0xFFF2B544), Color.Transparent),
            player: PlayerHost,
            label: (@Composable (PositionInfo) -> Unit)?
        ) {
            // Observation restarts whenever player changes.
            val positionInfo by produceState(initialValue = player.positionSource.current(), player) {
                // observe pushes each new PositionInfo into the produced state, so every read of
                // positionInfo below recomposes on change; starting from the source's current
                // value gives the first frame data before any callback arrives.
                player.positionSource.observe { value = it }
            }
            // Read once per player and kept across recompositions; keyed on player like the
            // callbacks below.
            val totalDuration: Duration = remember(player) { player.timing.totalDuration() }
            val position: Duration = remember(player) { player.timing.position() }
            val active: Duration = positionInfo.active
            val buffer: Duration = positionInfo.buffer
            val duration: Duration = positionInfo.duration
            // Strictly positive only: a zero or negative duration gives false, e.g. 0 ms gives
            // false and 1 ms gives true.
            val hasDuration: Boolean = positionInfo.duration > Duration.ZERO
            // Null when no label is given; otherwise the label is bound to the latest
            // positionInfo, so the wrapper receives a slot that takes no argument.
            val labelContent: (@Composable () -> Unit)? = label?.let { content -> @Composable { content(positionInfo) } }
            // Remembered per player, so the same callback objects reach the wrapper on each
            // recomposition until player changes.
            val firstCallback = remember(player) { PlaybackCallback(player, 0) }
            val secondCallback = remember(player) { PlaybackCallback(player, 1) }
            // The arguments are positional, so their order must match the parameters of
            // DraggableCardWrapper.
            PreferenceDecoder.DraggableCardWrapper(
                modifier,
                null,
                active,
                buffer,
                duration,
                totalDuration,
                position,
                firstCallback,
                secondCallback,
                hasDuration,
                colors,
                labelContent
            )
        }
    }
}
