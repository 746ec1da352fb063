package app.catalog

import androidx.compose.ui.geometry.RoundRect

/** Corner checks on Compose round rectangles, for Java callers (the corner getters are mangled). */
object RoundRectUtils {
    /**
     * True when every corner has the radius of the top-left one and that radius is circular;
     * compared as bit patterns, not float values.
     */
    @JvmStatic
    fun isUniformCorners(rect: RoundRect): Boolean {
        val radius = rect.topLeftCornerRadius
        return radius.x.toRawBits() == radius.y.toRawBits() && radius == rect.topRightCornerRadius &&
            radius == rect.bottomRightCornerRadius && radius == rect.bottomLeftCornerRadius
    }
}
