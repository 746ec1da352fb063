package cache

import scheduler.CueScheduler

/** The last parsed subtitle files, up to capacity, keyed by their content. */
class CueCache(private val capacity: Int) {
    private val entries = object : LinkedHashMap<String, CueScheduler>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CueScheduler>?) = size > capacity
    }

    @Synchronized
    fun getOrPut(data: ByteArray, parse: (ByteArray) -> CueScheduler): CueScheduler {
        val key = "${data.size}:${data.contentHashCode()}"
        return entries.getOrPut(key) { parse(data) }
    }
}
