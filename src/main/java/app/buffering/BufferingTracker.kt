package app.buffering

/** The last [capacity] buffering start times (elapsedRealtime, ms), oldest first. */
class BufferingTracker(val capacity: Int) {
    val starts = ArrayDeque<Long>()

    fun record(nowMs: Long) {
        starts.addLast(nowMs)
        while (starts.size > capacity) {
            starts.removeFirst()
        }
    }
}
