package app.paging

import app.catalog.BrowseFilterState
import app.catalog.BrowseLetterCard
import app.catalog.CatalogEntry
import app.catalog.QuicksilverCard

/**
 * The cards of a browse list loaded so far, with the filters they were loaded under and the list's
 * total on the server. [index] maps a card's item to its position among the rows.
 */
class PageBuffer {
    var items: List<QuicksilverCard> = emptyList()
    var filters = BrowseFilterState()
    var total = 0L
    val index = HashMap<CatalogEntry, Int>()

    /**
     * The grid's rows: the cards, and under the plain title sort (no genre or year) a letter cell
     * before each run of titles with the same first letter. Fills [index] afresh.
     */
    fun build(): List<Any> {
        index.clear()
        val rows = ArrayList<Any>(items.size + 27)
        val lettered = filters.sort == "title" && filters.genre == null && filters.year == null
        if (!lettered) {
            items.forEachIndexed { position, card -> index[card.item] = position; rows.add(card) }
            return rows
        }
        val groups = items.groupBy { letterOf(it) }
        var current: String? = null
        for (card in items) {
            val letter = letterOf(card)
            if (letter != current) {
                current = letter
                rows.add(BrowseLetterCard(groups[letter]?.size, letter))
            }
            index[card.item] = rows.size
            rows.add(card)
        }
        return rows
    }

    private fun letterOf(card: QuicksilverCard): String {
        val first = (card.sortTitle ?: card.title).trim().firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
