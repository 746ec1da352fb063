// Cases of RedactionMapper that no built class reaches (Compose text-input and animation
// internals, and unused lambdas), moved here out of the build.
package app.util

import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.animation.Transitions
import app.data.ItemInfo
import app.display.LabeledEntry
import app.input.SurroundingTextDeletion
import app.model.PlatformLink
import app.naming.typeName
import app.selection.HighlightInfo
import app.textfield.ScrollerPosition
import app.textfield.boundaryFinderOrNull
import app.textfield.followingBoundary
import java.net.URLEncoder
import java.util.NoSuchElementException
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import org.json.JSONObject

/**
 * Each instance serves one fixed kind: invoke casts its argument to the type that kind's branch
 * expects and returns that branch's value, and any kind without a branch of its own falls to the
 * last one, which joins a LabeledEntry's source name and detail; a wrong argument type throws
 * ClassCastException.
 */
internal class RedactionMapperCases(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val p0 = p
        return when (kind) {
            0 -> {
                // Half the shared transition duration, so if it were 300 ms both values would be
                // 150; snap takes this as a delay, so the old content vanishes at once after 150
                // ms while the new content fades in over the same 150 ms.
                val durationMillis = (Transitions.duration.inWholeMilliseconds / 2).toInt()
                fadeIn(tween(durationMillis)) togetherWith fadeOut(snap(durationMillis))
            }
            1 -> Unit
            2 -> {
                (p0 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            3 -> typeName(p0 as KClass<*>)
            4 -> {
                // Expects a two-element list of first visible item index and scroll offset, so [4,
                // 12] rebuilds a list state at item 4, scrolled by 12.
                LazyListState(((p0 as List<*>)[0] as Number).toInt(), (p0[1] as Number).toInt())
            }
            5 -> PlatformLink((p0 as JSONObject).getString("platform"), p0.getString("url"))
            // A negative byte formats as its unsigned value, so -1 gives "ff" and 10 gives "0a".
            6 -> "%02x".format(p0 as Byte)
            7 -> (p0 as ItemInfo).label
            // A missing rank counts as 0.
            8 -> (p0 as ItemInfo).rank ?: 0
            // Width is widened to Long before multiplying, so 50000 by 50000 gives 2500000000
            // instead of overflowing Int.
            9 -> (p0 as ItemInfo).width.toLong() * p0.height
            13 -> {
                val builder = p0 as JsonBuilder
                // The configured Json skips unknown keys, writes default values and leaves out
                // properties whose value is null.
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.explicitNulls = false
                Unit
            }
            14 -> run {
                val pair = p0 as Pair<*, *>
                val key = pair.first as String
                "$key=${URLEncoder.encode(pair.second.toString(), Charsets.UTF_8.name())}"
            }
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> {
                val text = (p0 as HighlightInfo).content.text
                val start = p0.selection.end
                // The backward span ends at the finder's preceding boundary; with no finder, or a
                // negative result, it steps back one code point, so a surrogate pair right before
                // the caret counts as 2 chars; caret 3 in "abc" gives 2.
                val desiredCaretOffset = if (start > 0) {
                    val finder = boundaryFinderOrNull()
                    if (finder == null) {
                        if (start > 0) Character.offsetByCodePoints(text, start, -1) else -1
                    } else {
                        val boundary = finder.precedingBoundary(text, start - 1)
                        if (boundary < 0) {
                            if (start > 0) Character.offsetByCodePoints(text, start, -1) else -1
                        } else {
                            boundary
                        }
                    }
                } else {
                    -1
                }
                // -1 means there is nothing behind the caret, so null is returned; otherwise the
                // span goes first and nothing is taken ahead.
                if (desiredCaretOffset != -1) {
                    val line = p0.selection.end - desiredCaretOffset
                    SurroundingTextDeletion(line, 0)
                } else {
                    null
                }
            }
            22 -> {
                val text = (p0 as HighlightInfo).content.text
                val start = p0.selection.end
                // followingBoundary gives -1 when there is none; otherwise caret 2 with boundary 5
                // gives (0, 3).
                val desiredCaretOffset = followingBoundary(text, start)
                if (desiredCaretOffset != -1) {
                    val line = desiredCaretOffset - p0.selection.end
                    SurroundingTextDeletion(0, line)
                } else {
                    null
                }
            }
            23 -> {
                // Word and line offsets follow the same pattern: null means no target, and
                // otherwise the gap between caret and target becomes the span behind or ahead of
                // the caret.
                val type = (p0 as HighlightInfo).previousWordOffset()
                if (type != null) {
                    val spaces = p0.selection.end - type
                    SurroundingTextDeletion(spaces, 0)
                } else {
                    null
                }
            }
            24 -> {
                val index = (p0 as HighlightInfo).nextWordOffset()
                if (index != null) {
                    val paddingStart = index - p0.selection.end
                    SurroundingTextDeletion(0, paddingStart)
                } else {
                    null
                }
            }
            25 -> {
                val frame = (p0 as HighlightInfo).lineStartOffset()
                if (frame != null) {
                    val offset = p0.selection.end - frame
                    SurroundingTextDeletion(offset, 0)
                } else {
                    null
                }
            }
            26 -> {
                val width = (p0 as HighlightInfo).lineEndOffset()
                if (width != null) {
                    val paddingEnd = width - p0.selection.end
                    SurroundingTextDeletion(0, paddingEnd)
                } else {
                    null
                }
            }
            27 -> {
                val list = p0 as List<*>
                // list[1] set to true means vertical scrolling, and list[0] is the position as a
                // Float.
                val orientation = if (list[1] as Boolean) {
                    Orientation.Vertical
                } else {
                    Orientation.Horizontal
                }
                ScrollerPosition(orientation, list[0] as Float)
            }
            28 -> {
                val charSequence = p0 as String
                // Empty input throws instead of returning a blank initial; "movies" gives "M".
                if (charSequence.isEmpty()) throw NoSuchElementException("Char sequence is empty.")
                charSequence.first().uppercase()
            }
            else -> "${(p0 as LabeledEntry).source.name}, ${p0.detail}"
        }
    }
}
