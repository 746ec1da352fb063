package ordering

/** Chooses which queue indices come next. */
interface PlayOrder {
    /** Up to count indices after current, out of totalSize; played holds the indices left earlier. */
    fun nextIndices(count: Int, totalSize: Int, current: Int, played: List<Int>): List<Int>

    /** The entry chosen first has started. */
    fun advance()
}

/** A random order over the entries not yet played. */
class ShuffledOrder : PlayOrder {
    private var upcoming: List<Int>? = null

    override fun nextIndices(count: Int, totalSize: Int, current: Int, played: List<Int>): List<Int> {
        val order = upcoming?.filter { it < totalSize && it != current && it !in played }
            ?.let { kept -> kept + (0 until totalSize).filter { it != current && it !in played && it !in kept }.shuffled() }
            ?: (0 until totalSize).filter { it != current && it !in played }.shuffled()
        upcoming = order
        return order.take(count)
    }

    override fun advance() {
        upcoming = upcoming?.drop(1)
    }
}
