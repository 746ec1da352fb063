package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The theme's rounded shapes, their corners in dp, for Java callers (Dp is a value class). */
object DpFactory {
    @JvmStatic
    fun create(radius: Float): CornerBasedShape = RoundedCornerShape(radius.dp)
}
