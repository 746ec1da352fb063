package linear

import ordering.PlayOrder

/** The entries in list order: the ones after the current index. */
class LinearOrder : PlayOrder {
    override fun nextIndices(count: Int, totalSize: Int, current: Int, played: List<Int>): List<Int> =
        (current + 1 until totalSize).take(count)

    override fun advance() {}
}
