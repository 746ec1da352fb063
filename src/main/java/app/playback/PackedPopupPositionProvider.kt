package app.playback

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A PopupPositionProvider for Java subclasses: Compose's calculatePosition takes and returns value
 * classes (a name Java can't implement), so it hands on to [calculatePosition] with the sizes and
 * the result packed as Longs (x or width in the high 32 bits, y or height in the low 32).
 */
abstract class PackedPopupPositionProvider : PopupPositionProvider {
    abstract fun calculatePosition(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long

    final override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val packed = calculatePosition(anchorBounds, pack(windowSize.width, windowSize.height), layoutDirection, pack(popupContentSize.width, popupContentSize.height))
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }

    private fun pack(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}
