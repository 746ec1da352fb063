package graphics

import androidx.compose.ui.graphics.Color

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
