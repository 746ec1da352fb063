/*
 * One iterator with four behaviours, chosen by constructor and recorded in kind. Kind 0 produces
 * values from two functions until one returns null. Kind 1 walks the iterator of n.a, skipping up
 * to position n.b and stopping at n.c. Kinds 2 and 3 delegate to builder iterators, and remove
 * passes the recorded index back to the source.
 */
package util.sequence

import util.sequence.l
import s.F_2
import s.G_2
import s.J_2
import s.K_2

class SequenceIterator private constructor(private val kind: Int, private val source: Any) :
    MutableIterator<Any?> {
    /**
     * For kind 0: -2 not started, -1 needs computing, 0 exhausted, 1 value ready. For kinds 2 and
     * 3, the builder sets it to the position of the element handed out; -1 means nothing to remove.
     */
    var index = 0
    private var current: Any? = null

    constructor(n: a5.g_2) : this(0, n) {
        // Starting at -2 makes the first computeNext call the initial function n.b.
        index = -2
    }

    constructor(n: l) : this(1, n) {
        current = n.a.iterator()
    }

    constructor(n: G_2) : this(2, n) {
        index = -1
        current = iterator(F_2(n, this, null))
    }

    constructor(n: K_2) : this(3, n) {
        index = -1
        current = iterator(J_2(n, this, null))
    }

    // Index -2 means no value was produced yet, so the initial value is used.
    private fun computeNext() {
        val n = source as a5.g_2
        // After the first value, each value is computed from the previous one held in current.
        val o = if (index == -2) (n.b as () -> Any?)() else (n.c as (Any) -> Any?)(current!!)
        current = o
        // A null result ends the sequence, so null can never be yielded as an element.
        index = if (o == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> {
                if (index < 0) computeNext()
                index == 1
            }

            1 -> {
                val n = source as l
                val it = current as Iterator<*>
                // Skips leading elements; with n.b = 2, n.c = 4 over five elements, it yields the
                // third and fourth elements, then stops.
                while (index < n.b && it.hasNext()) {
                    it.next()
                    index++
                }
                index < n.c && it.hasNext()
            }

            2 -> (current as Iterator<*>).hasNext()
            else -> (current as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                if (index < 0) computeNext()
                if (index == 0) throw NoSuchElementException()
                val m = current
                // Setting -1 makes the next hasNext or next call compute from the value just
                // returned.
                index = -1
                m
            }

            1 -> {
                val n = source as l
                val m = current as Iterator<Any?>
                while (index < n.b && m.hasNext()) {
                    m.next()
                    index++
                }
                if (index >= n.c) throw NoSuchElementException()
                index++
                m.next()
            }

            2 -> (current as Iterator<*>).next()
            else -> (current as Iterator<*>).next()
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2 -> {
                val l = index
                // -1 means nothing can be removed, and it is set again after a removal, so a
                // second remove does nothing.
                if (l != -1) {
                    (source as G_2).l.h(l)
                    index = -1
                }
            }

            else -> {
                val l = index
                if (l != -1) {
                    (source as K_2).l.m(l)
                    index = -1
                }
            }
        }
    }
}
