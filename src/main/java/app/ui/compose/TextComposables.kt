@file:JvmName("TextComposables")

package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// TextUnit and TextOverflow keep their constructors internal; Java callers pass the packed values.
private val textUnitOf = TextUnit::class.java.getMethod("box-impl", java.lang.Long.TYPE)
private val packedTextUnit = TextUnit::class.java.getMethod("unbox-impl")
private val overflowOf = TextOverflow::class.java.getMethod("box-impl", Integer.TYPE)
private val packedOverflow = TextOverflow::class.java.getMethod("unbox-impl")

private fun unit(packed: Long) = textUnitOf.invoke(null, packed) as TextUnit
private fun packed(unit: TextUnit) = packedTextUnit.invoke(unit) as Long

/**
 * material3's Text for Java callers: colors and text units are packed Longs, overflow its Int;
 * each left to its default takes Text's own default.
 */
@Composable
fun text(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = packed(TextUnit.Unspecified),
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: Long = packed(TextUnit.Unspecified),
    lineHeight: Long = packed(TextUnit.Unspecified),
    overflow: Int = packedOverflow.invoke(TextOverflow.Clip) as Int,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        fontSize = unit(fontSize),
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        letterSpacing = unit(letterSpacing),
        lineHeight = unit(lineHeight),
        overflow = overflowOf.invoke(null, overflow) as TextOverflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: LocalTextStyle.current,
    )
}

/** The current text style's composition local (material3's LocalTextStyle). */
@JvmField
val localTextStyle: ProvidableCompositionLocal<TextStyle> = LocalTextStyle

/** [content] with [value] merged into the current text style. */
@Composable
fun provideTextStyle(value: TextStyle, content: @Composable () -> Any?) {
    ProvideTextStyle(value) { content() }
}
