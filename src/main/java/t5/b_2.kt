/*
 * Immutable set whose elements are the keys of a persistent hash map m. Size, membership and
 * equality all read that map, and iteration is built from k and that map.
 */
package t5

import app.di.h
import s5.c_2 as PersistentHashMap

/**
 * 永続化されたセット（不変）
 */
class b_2<E>(
    @JvmField val k: Any?,
    @JvmField val l: Any?,
    hashMap: PersistentHashMap<E, Any?>
) : AbstractSet<E>(), q5.c_2<E> {
    @JvmField
    val m: PersistentHashMap<E, Any?> = hashMap

    override val size: Int
        get() = this.m.c()

    override fun contains(element: E): Boolean =
        this.m.containsKey(element)

    /**
     * Equal sets must first match in size; against b_2 or c_2 the maps' k fields are compared
     * directly, and any other Set falls back to element-by-element comparison.
     */
    override fun equals(other: Any?): Boolean =
        (other === this)
                ||
                (other is Set<*>
                        && this.size == other.size
                        && when (other) {
                    is b_2<*> -> this.m.k.g(
                        other.m.k,
                        h(21)
                    )

                    is c_2<*> -> this.m.k.g(
                        other.n.m,
                        h(22)
                    )

                    else -> super.equals(other)
                })

    override fun iterator(): Iterator<E> =
        b0.c_2(this.k, this.m, 1)

    companion object {
        /**
         * 空のセット
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val n: b_2<Any?> =
            b_2(u5.b_2.a, u5.b_2.a, PersistentHashMap.m as PersistentHashMap<Any?, Any?>)

    }
}
