package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import androidx.compose.ui.text.TextStyle
import coil3.ImageLoader
import coil3.compose.AsyncImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter

/**
 * Compose calls that Java can't name (their value-class parameters mangle the names): sizes
 * in dp as Float, colors as their packed Long.
 */
object ComposeCalls {
    /** The packed value of a boxed [Color]. */
    @JvmStatic fun packed(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Children [space] dp apart. */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** padding with a mask of the defaulted sides (their given values are 0). */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom)

    /** clickable with its defaults (enabled, no label, no role); [defaults] marks them. */
    @JvmStatic fun clickable(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)

    @JvmStatic fun roundedCorner(size: Float): Shape = RoundedCornerShape(size.dp)

    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val gray: Long = Color.Gray.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    /** The width a BoxWithConstraints gives its content, in dp. */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** A TextUnit from its packed value (0 is unspecified; the guide's sizes are sp). */
    private fun textUnit(packed: Long): TextUnit =
        if (packed == 0L) TextUnit.Unspecified else Float.fromBits(packed.toInt()).sp

    /** Material Text; colors and sizes as their packed Longs, 0 for an overflow or line count is the default. */
    @JvmStatic @Composable fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long,
        fontSize: Long = 0L,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = 0L,
        overflow: Int = 0,
        maxLines: Int = 0,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            color = Color(color.toULong()),
            fontSize = textUnit(fontSize),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = textUnit(letterSpacing),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
        )
    }

    /** coil's AsyncImage of [model], with no content description. */
    @JvmStatic @Composable fun asyncImage(model: Any?, imageLoader: ImageLoader, modifier: Modifier) {
        AsyncImage(model, null, imageLoader, modifier)
    }

    @JvmStatic @Composable fun lazyColumn(
        modifier: Modifier?,
        state: LazyListState,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        overscroll: Any?,
        content: LazyListScope.() -> Unit,
    ) {
        LazyColumn(
            modifier ?: Modifier,
            state,
            contentPadding ?: PaddingValues(0.dp),
            reverseLayout,
            verticalArrangement,
            horizontalAlignment ?: Alignment.Start,
            content = content,
        )
    }

    @JvmStatic @Composable fun boxWithConstraints(
        modifier: Modifier,
        contentAlignment: Alignment?,
        content: @Composable BoxWithConstraintsScope.() -> Unit,
    ) {
        BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, content = content)
    }

    // DrawScope calls of the guide's canvas; offsets, sizes and corner radii as their packed Longs.

    @JvmStatic fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic fun spToPx(scope: DrawScope, sp: Long): Float = with(scope) { textUnit(sp).toPx() }

    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A Stroke of [width] px; the other arguments are its defaults ([defaults] marks them). */
    @JvmStatic fun stroke(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(width)

    /** drawRoundRect; bit 2 of [defaults] puts topLeft at zero, bit 4 the size at the rest of the scope, bit 16 fills. */
    @JvmStatic fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, defaults: Int) {
        val offset = if (defaults and 2 != 0) Offset.Zero else Offset(unpack(topLeft, 32), unpack(topLeft, 0))
        val extent = if (defaults and 4 != 0) Size(scope.size.width - offset.x, scope.size.height - offset.y) else Size(unpack(size, 32), unpack(size, 0))
        scope.drawRoundRect(Color(color.toULong()), offset, extent, CornerRadius(unpack(cornerRadius, 32), unpack(cornerRadius, 0)), if (defaults and 16 != 0 || style == null) Fill else style)
    }

    @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) {
        scope.drawRect(Color(color.toULong()), Offset(unpack(topLeft, 32), unpack(topLeft, 0)), Size(unpack(size, 32), unpack(size, 0)))
    }

    private fun unpack(packed: Long, shift: Int): Float = Float.fromBits((packed ushr shift).toInt())

    @JvmStatic fun requestFocus(focusRequester: androidx.compose.ui.focus.FocusRequester) = focusRequester.requestFocus()
    /**
     * A TextStyle with the arguments as the compiled call passes them: color and fontSize,
     * fontWeight, fontFamily, letterSpacing (packed TextUnits), two unused slots, and the mask of
     * the defaulted ones (bit 0 color, bit 1 fontSize, bit 7 letterSpacing).
     */
    @JvmStatic fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, unused: Int, unused2: Int, defaults: Int): TextStyle =
        TextStyle(
            color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else packedUnit(fontSize),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (defaults and 128 != 0) TextUnit.Unspecified else packedUnit(letterSpacing),
        )

    /** A TextUnit from its packed value: the unit type in bits 32 and up (1 sp, 2 em), the Float below. */
    private fun packedUnit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** BasicText that shrinks from [fontSize] (packed as [text]'s) to fit its line. */
    @JvmStatic @Composable fun autoSizeText(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, maxLines: Int) {
        BasicText(text, modifier, androidx.compose.ui.text.TextStyle(Color(color.toULong()), textUnit(fontSize), fontWeight, letterSpacing = textUnit(letterSpacing)), maxLines = maxLines, autoSize = TextAutoSize.StepBased(6.sp, textUnit(fontSize)))
    }

    /** A boxed Color of the packed [value] (a gradient's stop). */
    @JvmStatic fun color(value: Long): Any = Color(value.toULong())

    /** A linear gradient of [colors] (boxed Colors) at [stops] from [start] to [end] (packed Offsets). */
    @JvmStatic fun linearGradient(colors: List<*>, stops: List<*>, start: Long, end: Long): Brush =
        Brush.linearGradient(*stops.indices.map { (stops[it] as Float) to colors[it] as Color }.toTypedArray(), start = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())), end = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())))

    /** A vertical gradient of [colors] (boxed Colors), top to bottom. */
    @JvmStatic fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors.map { it as Color })

    @JvmStatic fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Material Icon of [painter] tinted with the packed [tint]. */
    @JvmStatic @Composable fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
