package app.quicksilver

/** Chooses which positions of a row or grid get their posters loaded ahead. */
object PrefetchPlanner {
    /**
     * Positions to prefetch in a row of [size] items. A visible range is extended by
     * [PosterPrefetchWindow.count] rows of [PosterPrefetchWindow.columns] items past its end; an
     * empty one (row off screen) gives nothing; null (no layout yet) takes
     * [PosterPrefetchWindow.fallbackBoundCount] rows from [anchor].
     */
    fun rowRange(size: Int, visible: IntRange?, anchor: Int, config: PosterPrefetchWindow): IntRange {
        if (size <= 0) return IntRange.EMPTY
        val columns = config.columns.coerceAtLeast(1)
        return when {
            visible == null -> {
                val start = anchor.coerceIn(0, size - 1)
                start..minOf(size - 1, start + config.fallbackBoundCount * columns - 1)
            }
            visible.isEmpty() -> IntRange.EMPTY
            else -> visible.first.coerceIn(0, size - 1)..minOf(size - 1, visible.last + config.count * columns)
        }
    }
}
