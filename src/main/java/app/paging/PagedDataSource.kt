/*
 * Reads queue items one at a time from a list of SizedList sources, wraps each in an Attributes
 * carrying EntryMetadata, and caches them in loadedItems, publishing snapshots through StateFlows.
 * A PlayOrder pager chooses the position to load next, and the config repeat mode can replace that
 * choice with the current position. generation holds the position of the entry last loaded, or -1
 * when there is none, and keys collects earlier positions as history for the pager. start
 * registers the config and controller observers, and addSource starts the first load when nothing
 * has been loaded yet.
 */
package app.paging

import app.coroutines.CoroutineOwner
import app.playback3.RepeatMode
import app.quicksilver.SizedList
import app.quicksilver.QuicksilverKt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import linear.LinearOrder
import ordering.PlayOrder

class PagedDataSource : CoroutineOwner() {
	val sources = ArrayList<SizedList>()
	/**
	 * Read cursor into sources: listIndex picks the source and itemIndex picks the item within it.
	 */
	var listIndex = 0
	var itemIndex = 0
	val loadedItems = ArrayList<Attributes>()
	val defaultPager = LinearOrder()
	var pager: PlayOrder = defaultPager
	/**
	 * Positions that were current before each loadPage call with useLastKeys set; passed to
	 * nextIndices as history.
	 */
	val keys = ArrayList<Int>()
	val generation = MutableStateFlow(-1)
	val lastLoaded = MutableStateFlow<Attributes?>(null)
	val items = MutableStateFlow<List<Attributes?>>(emptyList())
	/** The entry being played (the one loaded last). */
	val state get() = lastLoaded

	/** Puts [entry] in place of the entry being played and publishes it, so it is played again. */
	fun replaceCurrent(entry: Attributes) {
		// generation is the current position; at -1 the range check fails, so only lastLoaded
		// changes.
		val index = generation.value
		if (index in loadedItems.indices) {
			loadedItems[index] = entry
			items.value = loadedItems.toList()
		}
		lastLoaded.value = entry
	}

	override fun start() {
		config().updates.asStateFlow().onEach(ConfigObserver(this)).launchIn(scope())
		controller().listeners.list.add(GenerationCollector(this))
	}

	fun addSource(x: app.quicksilver.SizedList) {
		sources.add(x)
		// Only a source added while nothing is loaded triggers a load; later sources are read
		// lazily by loadPageAt.
		if (generation.value == -1) {
			scope().launch { loadPage(0, false) }
		}
	}

	fun reset() {
		sources.clear()
		listIndex = 0
		itemIndex = 0
		loadedItems.clear()
		items.value = emptyList()
		lastLoaded.value = null
		generation.value = -1
		keys.clear()
	}

	val totalSize: Int
		get() {
			val count = loadedItems.size
			val totalSize = sources.sumOf { it.size }
			// Loaded positions stay counted even if sources report fewer items: 5 loaded with
			// source sizes 2 and 1 gives 5.
			return Math.max(count, totalSize)
		}

	// Walks the sources until the requested position is loaded or the sources run out.
	suspend fun loadPageAt(n: Int): Attributes? {
		var changed = false
		// A null item at itemIndex moves to the next source at item 0; with source sizes 2 and 1
		// and n = 2, this loads two items, skips to source 1, then loads its first item.
		while (n >= loadedItems.size && listIndex < sources.size) {
			val x = sources[listIndex]
			val y = (x.items.getOrNull(itemIndex) as app.quicksilver.QuicksilverQueueItem?)?.let { item ->
				val attributes = Attributes()
				QuicksilverKt.setQuicksilverItem(attributes, item)
				// Nulls become fixed placeholders, and codec lists are sorted, so list order does
				// not change the key, with "-" when a list is empty.
				val key = listOf(
					item.itemType.apiValue,
					item.itemId.toString(),
					item.mediaFileId?.toString() ?: "auto",
					item.audioStreamIndex?.toString() ?: "default",
					item.subtitleStreamIndex?.toString() ?: "off",
					item.maxBitrate?.toString() ?: "auto",
					item.playbackFallbackLevel.toString(),
					item.excludedVideoCodecs.map { it.toString() }.sorted().joinToString(separator = "+").ifEmpty { "-" },
					item.excludedAudioCodecs.map { it.toString() }.sorted().joinToString(separator = "+").ifEmpty { "-" },
					item.ioRetryCount.toString()
				).joinToString(":")
				val durationMs = item.durationMs
				val entry = EntryMetadata(
					key = key,
					duration = durationMs?.toDuration(DurationUnit.MILLISECONDS),
					title = item.title,
					album_artist = item.title,
					album_name = item.subtitle
				)
				attributes.queueEntry = entry
				attributes
			}
			if (y != null) {
				loadedItems.add(y)
				itemIndex++
				changed = true
			} else {
				listIndex++
				itemIndex = 0
			}
		}
		if (changed) {
			// Publishes only when items were added, so a request that is already cached emits
			// nothing.
			items.value = loadedItems.toList()
		}
		// Gives null for a negative n or for a position past the end of every source.
		return if (n in loadedItems.indices) loadedItems[n] else null
	}

	fun prefetchKeys(count: Int, reset: Boolean, others: Boolean): Collection<Int> {
		// The reset flag picks between the configured pager and the linear default.
		val pager = if (reset) this.pager else defaultPager
		// With others false, the repeat mode is ignored and the pager order is used.
		return when (if (others) config().repeatMode.value else RepeatMode.NONE) {
			RepeatMode.NONE -> pager.nextIndices(count, totalSize, generation.value, keys)
			RepeatMode.REPEAT_ENTRY_INFINITE -> List(count) { generation.value }
			RepeatMode.REPEAT_ENTRY_ONCE -> {
				// The current entry comes first, then the pager's order.
				buildList(count) {
					add(generation.value)
					// For count 3 this gives [current, p1, p2]; take trims the list when count is
					// 0.
					addAll(pager.nextIndices(count - 1, totalSize, generation.value, keys))
				}.take(count)
			}
		}
	}

	suspend fun loadFromKey(repeatOnce: Boolean): Attributes? {
		val key = prefetchKeys(1, true, repeatOnce).firstOrNull() ?: return null
		val pager = this.pager
		val repeatMode = if (repeatOnce) config().repeatMode.value else RepeatMode.NONE
		// A one-time repeat is used up once the current entry is chosen again; the pager advances
		// only in NONE mode.
		if (repeatMode == RepeatMode.REPEAT_ENTRY_ONCE && key == generation.value) {
			config().repeatMode.value = RepeatMode.NONE
		} else if (repeatMode == RepeatMode.NONE) {
			pager.advance()
		}
		return loadPage(key, useLastKeys = true)
	}

	suspend fun loadInitial(): Attributes? = loadFirst(true)

	suspend fun loadFirst(useLastKeys: Boolean): Attributes? = loadPages(1, useLastKeys).firstOrNull()

	suspend fun loadNext(): Attributes? {
		return loadFromKey(false)
	}

	suspend fun loadPages(count: Int, useLastKeys: Boolean): List<Attributes?> {
		// Positions that cannot be loaded are dropped, so the list can be shorter than count.
		return prefetchKeys(count, useLastKeys, false).mapNotNull { loadPageAt(it) }
	}

	suspend fun loadPage(key: Int, useLastKeys: Boolean): Attributes? {
		// -1 is allowed so the caller can clear the current entry, because loadPageAt(-1) returns
		// null; other negatives return with no state change.
		if (key < 0 && key != -1) return null
		if (useLastKeys && generation.value != -1) keys.add(generation.value)
		val result = loadPageAt(key)
		generation.value = if (result != null) key else -1
		lastLoaded.value = result
		return result
	}
}
