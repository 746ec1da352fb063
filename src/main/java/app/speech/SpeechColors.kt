@file:JvmName("SpeechColors")

package app.speech

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

// The search bar's Color and TextStyle calls that Java can't name (Color and TextUnit are value
// classes).

private fun packed(color: Color): Long = color.value.toLong()

/** The Color of a packed value (boxed, for Java). */
fun color(packed: Long): Color? = Color(packed.toULong())

/** A packed colour with its alpha replaced. */
fun withAlpha(packed: Long, alpha: Float): Long = packed(Color(packed.toULong()).copy(alpha = alpha))

/** [style] in [color] at [fontSize] (a packed TextUnit). */
fun copyWith(style: TextStyle, color: Any?, fontSize: Long): TextStyle =
    style.copy(color = color as Color, fontSize = TextUnit::class.java.getMethod("box-impl", java.lang.Long.TYPE).invoke(null, fontSize) as TextUnit)

/** [modifier] with a background of the packed [color] in [shape]. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** [spec] repeated forever in [mode], starting at once (the voice button's pulse). */
fun repeatForever(spec: DurationBasedAnimationSpec<Float>, mode: RepeatMode): InfiniteRepeatableSpec<Float> =
    infiniteRepeatable(spec, mode)
