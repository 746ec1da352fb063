package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Compose's Color value class seen as its packed Long, for Java callers: Color's own static
 * helpers have mangled names that Java can't call.
 */
object ColorValue {
    /** The Color companion read that the data classes keep before hashing; its value is unused. */
    @JvmField
    val companion: Int = 0

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun asString(color: Long): String = Color(color.toULong()).toString()
}

/** Compose's Color helpers (box, Color(argb), alpha, copy, toArgb) for Java callers, on packed Longs. */
object ColorBits {
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun unbox(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
