package app.units

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Layout constraints for Java callers, which can't name Compose's value-class members: a
 * [Constraints] travels as its packed Long.
 */
object SizeUtils {
    private val unbox = Constraints::class.java.getMethod("unbox-impl")

    /** The packed value of a boxed [Constraints]. */
    @JvmStatic fun packed(constraints: Any): Long = unbox.invoke(constraints) as Long

    @JvmStatic fun minWidth(packed: Long): Int = Constraints(packed).minWidth

    @JvmStatic fun maxWidth(packed: Long): Int = Constraints(packed).maxWidth

    @JvmStatic fun minHeight(packed: Long): Int = Constraints(packed).minHeight

    @JvmStatic fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight

    /**
     * [Constraints.copy] of [packed]; bit i of [defaults] (0: minWidth .. 3: maxHeight) keeps that
     * bound as it is. Returns the boxed [Constraints].
     */
    @JvmStatic fun copy(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Any {
        val source = Constraints(packed)
        return source.copy(
            if (defaults and 1 != 0) source.minWidth else minWidth,
            if (defaults and 2 != 0) source.maxWidth else maxWidth,
            if (defaults and 4 != 0) source.minHeight else minHeight,
            if (defaults and 8 != 0) source.maxHeight else maxHeight,
        )
    }

    /** Measures [measurable] under the boxed [constraints]. */
    @JvmStatic fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)
}
