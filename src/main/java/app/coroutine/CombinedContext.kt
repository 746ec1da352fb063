/*
 * Stores a coroutine context as a chain of nodes: each node holds one element, and its left holds
 * everything that came before it. The code treats the end of that chain as a single element.
 * Lookups walk from the newest element toward the oldest, while fold visits the oldest first.
 * minusKey rebuilds only the nodes in front of the removed element. Equality first compares sizes,
 * then looks up each element of one chain by key in the other.
 */
package app.coroutine

import java.io.Serializable

class CombinedContext(
    @JvmField val element: ContextElement,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun get(key: ContextKey<*>): ContextElement? {
        var cur = this
        while (true) {
            // The newest element is checked first, so it hides any older element with the same
            // key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]

            }
        }
    }

    override fun <R> fold(operation: (R, ContextElement) -> R, initial: R): R =
        operation(left.fold(operation, initial), element)

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        // When this node holds the key, dropping it leaves exactly the left chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The key was not found anywhere, so this node is returned unchanged instead of being
            // copied.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements in this chain.
    private val size: Int
        get() {
            var cur = this
            // Counting starts at 2 for this node's element plus the element at the end of the
            // chain; for A, B, C the loop adds one, giving 3.
            var count = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return count
                count++
            }
        }

    private fun contains(item: ContextElement): Boolean = get(item.key) == item

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as ContextElement)
            }
        }
    }

    /**
     * Returns `true` if this combined context is equal to [other]. Two contexts are equal if
     * they hold the same number of elements and every element of this one is found in [other].
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size == size && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()


    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyContext) {
            this
        } else {
            // Each incoming element, oldest first, becomes the new head, so elements from context
            // end up newer than this chain's own.
            context.fold<CoroutineContext>({ acc, item -> CombinedContext(item, acc) }, this)
        }
    }

    override fun toString(): String =
        fold<String>({ acc, item ->
            if (acc.isEmpty()) item.toString() else "$acc, $item"
        }, "").let { "[$it]" }
}
