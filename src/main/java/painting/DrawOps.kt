package painting

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose drawing calls whose default arguments Java cannot reach. */
object DrawOps {
    /**
     * DrawScope.drawPath with a brush. A set bit of [mask] leaves that argument at its default:
     * 4 alpha (1), 8 style (Fill); the colour filter and blend mode always keep theirs.
     */
    @JvmStatic
    fun drawShape(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
    }
}
