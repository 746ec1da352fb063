@file:JvmName("PanelParts")

package app.playback

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import coil3.Image
import coil3.toBitmap

// Compose calls of the hand-decompiled overlay panels and icons (TrackArtworkContent,
// PlayerIconButtonContent, PlayerComposeLambda) whose library
// functions take value classes (Dp, Color) and so have names Java can't call. Colors are passed as
// their packed Long value, sizes as dp floats.

/** Color.Black, packed. */
@JvmField
val BLACK: Long = Color.Black.value.toLong()

/** Color.White, packed. */
@JvmField
val WHITE: Long = Color.White.value.toLong()

fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

fun padding(modifier: Modifier, dp: Float): Modifier = modifier.padding(dp.dp)

fun roundedCornerShape(dp: Float): Shape = RoundedCornerShape(dp.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** The color with its alpha replaced. */
fun colorCopy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** A painter for a loaded image; [filterQuality] is FilterQuality's value (0 none .. 3 high). */
fun asPainter(image: Image, context: Context, filterQuality: Int): Painter {
    val quality = when (filterQuality) {
        0 -> FilterQuality.None
        2 -> FilterQuality.Medium
        3 -> FilterQuality.High
        else -> FilterQuality.Low
    }
    return BitmapPainter(image.toBitmap().asImageBitmap(), filterQuality = quality)
}

/** One line of text in [color] (packed), laid out with [modifier]. */
@Composable
fun LabelText(text: String, modifier: Modifier, color: Long) {
    Text(text = text, modifier = modifier, color = Color(color.toULong()))
}

/** An icon drawn from [painter] in the content color; a null [modifier] keeps the default. */
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier)
}
