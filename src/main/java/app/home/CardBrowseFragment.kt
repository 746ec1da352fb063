package app.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Row
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.catalog.QuicksilverCardPresenter as DiscoverItem
import app.catalog.ErrorOverlayView
import app.catalog.QuicksilverCard
import app.state.CryptoBox
import app.di.LogosModule
import app.diff.ItemDiffCallback
import app.handlers.ItemClickHandler
import app.handlers.ItemSelectionHandler
import app.data.PosterPrefetcher as PosterPrefetchWindow
import app.quicksilver.PrefetchPlanner
import app.state.hideEmptyState
import app.state.showEmptyState
import app.grid.visibleRange
import app.grid.EmptyUnbindPresenter
import app.grid.ItemAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.daldano.androidtv.R
import app.home.CardBrowseInjectSupplier as CardBrowseInjector
import app.home.ViewModelFactory as CardBrowseCallback
import app.home.NumberedChannel as FeaturedRow
import app.home.ShowRowPresenter as ChannelListRow
import app.home.HomeUtils.createRow
import app.home.HomeUtils.cardKey
import app.home.HomeUtils.posterPrefetchWindow as rowPrefetchConfig
import app.home.FocusRestoreListener as RowsLayoutListener
import app.home.InPlaceDiff as RowPatch
import androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask as HomeItemInitializer

/**
 * A RowsSupportFragment that shows home rows of cards. It rebuilds or patches those rows from
 * pendingUpdate, restores the focused row and card by title and key, and prefetches posters around
 * the focus. The key listener never consumes a key.
 */
class CardBrowseFragment : RowsSupportFragment(), View.OnKeyListener {
    var browseHost: CardBrowseHost? = null
    @JvmField
    val rowsHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 0))
    val backgroundHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 1))
    /**
     * Used as a PosterPrefetchWindow by applySelection and onDestroyView. Reading value in
     * onDestroyView creates the instance if nothing touched it before.
     */
    val rowsBinder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 2))
    val titleHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 3))
    val selectionHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 4))
    @JvmField
    val searchHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 5))
    val headerHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CardBrowseInjector(this, 6))
    @JvmField
    val cardStateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, QualifiedInjector(this, LogosModule.logosQualifier, 0))
    val lazyRowsAdapter = lazy { CardBrowseCallback(this, 0).invoke() as FavoriteItemsLoader }
    // Built once by CardBrowseCallback(this, 2), the presenter of the live channel rows.
    @JvmField
    var mainAdapter: ChannelCardPresenter? = null
    /**
     * Every row that createRow builds in bindCards gets this one presenter instance.
     */
    val cardPresenter = DiscoverItem(3)
    /**
     * These are the cards of the row titled channel_search, placed between the leading and
     * trailing rows. While this list is empty, that row is filtered out.
     */
    var defaultRows: List<Any?> = emptyList()
    /**
     * This is the latest response to bind. bindCards returns at once while it is null, and
     * onDestroyView clears it so a new view does not bind a stale one.
     */
    @JvmField
    var pendingUpdate: CryptoBox? = null
    var hasLoadedRows = false
    /**
     * The row title and card key of the focus. They are saved in the state bundle and matched
     * first when bindCards restores focus.
     */
    var selectedRow: String? = null
    var selectedCard: String? = null
    /**
     * Set when bindCards starts binding rows. It is cleared here only when no rows arrive and when
     * the view is destroyed.
     */
    var rowsPending = false
    /**
     * Fallback positions used when the anchor title or key is not found. They are not saved in the
     * bundle, so a recreated fragment starts at -1 and restores no row unless the title matches.
     */
    var savedRowIndex = -1
    var savedCardIndex = -1
    /**
     * At most one global layout listener is registered. It is removed before a new one is added,
     * and again in onDestroyView.
     */
    var layoutListener: RowsLayoutListener? = null
    /**
     * Per view, this guards the one-time grid cache settings in bindCards.
     */
    var cardPresenterBound = false
    val lazyHeaderAdapter = lazy(CardBrowseCallback(this, 1))
    var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedRow = savedInstanceState?.getString("selectedRow")
        selectedCard = savedInstanceState?.getString("selectedCard")
        val adapter = ClassPresenterSelector()
        // ClassPresenterSelector also checks superclasses, so ListRow subclasses that have no
        // entry of their own use this presenter. The header presenter hides rows with a null
        // header item.
        adapter.addClassPresenter(ListRow::class.java, ListRowPresenter().apply { headerPresenter = EmptyUnbindPresenter().apply { isNullItemVisibilityGone = true } })
        adapter.addClassPresenter(FeaturedRow::class.java, FeaturedRowPresenter(0))
        setAdapter(ArrayObjectAdapter(adapter))
        setOnItemViewClickedListener(ItemClickHandler(13, this))
        setOnItemViewSelectedListener(ItemSelectionHandler(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view the fragment returns is this wrapper, with the view built by
        // RowsSupportFragment inside it.
        return ErrorOverlayView(requireContext(), super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onDestroyView() {
        // The listener is removed while verticalGridView is still reachable, before
        // super.onDestroyView releases the grid.
        layoutListener?.let { listener -> verticalGridView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener) }
        layoutListener = null
        rowsPending = false
        loadJob?.cancel()
        loadJob = null
        (rowsBinder.value as PosterPrefetchWindow).cancel()
        pendingUpdate = null
        super.onDestroyView()
    }

    /**
     * Only the title and key are saved, not the index fallbacks.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selectedRow", selectedRow)
        outState.putString("selectedCard", selectedCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags are reset for each new view, even if the rows adapter survives from an
        // earlier view.
        cardPresenterBound = false
        hasLoadedRows = false
        val emptyState = adapter as ArrayObjectAdapter
        // The placeholder appears only when no rows exist yet. A retained adapter keeps its rows
        // visible.
        if (emptyState.size() == 0) {
            showEmptyState(this, R.string.empty_cards, null)
        }
        startLoading()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when it drops
            // below that state.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each session state loads the home response; showRows stores it in pendingUpdate and binds it.
                loadSessionState(this@CardBrowseFragment)
            }
        }
    }

    /**
     * Builds the list of poster URLs to prefetch around the given focus, or around the grid's
     * current focus when focus is null.
     */
    fun applySelection(focus: HomeFocusTarget?) {
        val adapter = this.adapter as? ArrayObjectAdapter ?: return

        fun cardsOf(row: Any?): List<QuicksilverCard> {
            val holder = row as? ListRow ?: return emptyList()
            // Channel rows, and rows that are not ListRows, add no cards. Only QuicksilverCard
            // items are counted.
            if (holder is ChannelListRow) return emptyList()
            return ((holder.adapter as? ItemAdapter)?.toList() ?: emptyList())
                .filterIsInstance<QuicksilverCard>()
        }

        val rowCards = (0 until adapter.size()).map { cardsOf(adapter.get(it)) }
        // Nothing is prefetched when no row has cards.
        if (rowCards.all { it.isEmpty() }) return

        // The row comes from the explicit focus, then from the grid's selected position if that is
        // non-negative, and otherwise row 0.
        val rowIndex = focus?.row ?: verticalGridView?.selectedPosition?.takeIf { it >= 0 } ?: 0
        val rowSizes = rowCards.map { it.size }

        val visibleRange = verticalGridView?.visibleRange()
        // For each row, this holds the on-screen card range when the row is visible and has a
        // ListRowPresenter holder, and an empty range otherwise. It is null when there is no grid.
        val visibleCards: List<IntRange?>? = if (visibleRange != null) {
            rowCards.indices.map { idx ->
                if (idx in visibleRange) {
                    val cardGrid = (getRowViewHolder(idx) as? ListRowPresenter.ViewHolder)?.gridView
                    if (cardGrid != null) cardGrid.visibleRange() else IntRange.EMPTY
                } else IntRange.EMPTY
            }
        } else null

        val currentFocus = focus ?: run {
            // Without an explicit focus, the card is the selected position in the focused row's
            // card grid, or 0.
            val cardGrid = (getRowViewHolder(rowIndex) as? ListRowPresenter.ViewHolder)?.gridView
            HomeFocusTarget(rowIndex, cardGrid?.selectedPosition?.takeIf { it >= 0 } ?: 0)
        }
        val focusRow = currentFocus.row
        val cardRanges = rowSizes.mapIndexed { idx, size ->
            // Without on-screen ranges, the focused row and the two after it pass no visible range.
            val visibleCardRange: IntRange? = when {
                visibleCards != null -> visibleCards.getOrElse(idx) { IntRange.EMPTY }
                idx < focusRow + 3 && focusRow <= idx -> null
                else -> IntRange.EMPTY
            }
            // The starting card is the focus card in the focused row, else the first visible card,
            // else 0. For example, a row showing cards 4..9 starts at 4.
            PrefetchPlanner.rowRange(
                size,
                visibleCardRange,
                if (idx == focusRow) currentFocus.card
                else if (visibleCardRange != null && !visibleCardRange.isEmpty()) visibleCardRange.first
                else 0,
                rowPrefetchConfig,
            )
        }
        val batchPayload = rowsBinder.value as PosterPrefetchWindow
        // Ranges are flattened row by row from row 0. getOrNull drops indexes past a row's end,
        // and cards with no imageUrl are skipped.
        batchPayload.prefetch(cardRanges.flatMapIndexed { rowNum, range ->
            range.map { cardIndex ->
                rowCards[rowNum].getOrNull(cardIndex)?.imageUrl
            }.filterNotNull()
        })
    }

    fun bindCards() {
        // Anchors are copied before the adapter changes, so focus is restored from the values
        // present on entry.
        val update = pendingUpdate ?: return
        val anchorRow = selectedRow
        val anchorCard = selectedCard
        val anchorRowIndex = savedRowIndex
        val anchorCardIndex = savedCardIndex
        // Records whether the rows grid held focus before rebinding. It is handed to the layout
        // listener.
        val anchorRowVisible = verticalGridView?.hasFocus() == true
        hideEmptyState(this)
        rowsPending = true
        val adapter = this.adapter as ArrayObjectAdapter
        // Rows run leading, then the channel_search row, then trailing, and empty rows are
        // dropped. For example, two leading rows, empty defaultRows and one trailing row with no
        // cards give 2 rows.
        val incomingRows = update.leading
            .plus(listOf(HomeRowContent(getString(R.string.channel_search), defaultRows, null, 0)))
            .plus(update.trailing)
            .filter { it.cards.isNotEmpty() }
        val quicksilverAdapter = CardBrowseCallback(this, 2)
        val rowPresenter = cardPresenter
        // Rows without a header name map to "". Two such rows make the ids non-unique, which
        // forces RowReset.
        val oldRowIds = (0 until adapter.size()).map { (adapter.get(it) as? Row)?.headerItem?.name ?: "" }
        val newRowIds = incomingRows.map { it.title }
        val oldIdSet = oldRowIds.toSet()
        val newIdSet = newRowIds.toSet()
        val sharedOldOrder = oldRowIds.filter { it in newIdSet }
        val sharedNewOrder = newRowIds.filter { it in oldIdSet }
        // Rows are patched in place only when ids are unique and the shared rows keep their order.
        val reorderPlan = if (oldRowIds.size == oldIdSet.size &&
            newRowIds.size == newIdSet.size &&
            sharedOldOrder == sharedNewOrder
        ) {
            // Removed indexes run in descending order, so removing one does not shift the others.
            // Inserted indexes run in ascending order. For example, old [A,B,C] and new [A,C,D]:
            // removing 1 gives [A,C], then adding at 2 gives [A,C,D].
            RowPatch(
                oldRowIds.indices.filter { oldRowIds[it] !in newIdSet }.reversed(),
                newRowIds.indices.filterTo(ArrayList()) { newRowIds[it] !in oldIdSet },
            )
        } else RowReset
        when (reorderPlan) {
            is RowPatch -> {
                val removedIndices = reorderPlan.removed
                val addedIndices = reorderPlan.inserted
                removedIndices.forEach { idx ->
                    adapter.removeItems(idx, 1)
                }
                addedIndices.forEach { idx ->
                    adapter.add(
                        idx,
                        createRow(incomingRows[idx], rowPresenter, quicksilverAdapter),
                    )
                }
                // After the patch, adapter positions line up with incomingRows, so each kept row
                // is updated at the same index.
                incomingRows.forEachIndexed { index, rowContent ->
                    if (index in addedIndices) return@forEachIndexed
                    val current = adapter.get(index)
                    when (current) {
                        is FeaturedRow -> {
                            // A featured row is rebuilt only when the incoming content is non-null
                            // and differs from the current content.
                            val incomingAdapter = rowContent.tonight
                            if (incomingAdapter != null &&
                                incomingAdapter != current.content
                            ) {
                                adapter.replace(index, createRow(rowContent, rowPresenter, quicksilverAdapter))
                            }
                        }

                        is ListRow -> {
                            if (current is ChannelListRow) {
                                // Channel rows keep only LiveChannelCard items. Other list rows
                                // keep only QuicksilverCard items.
                                ItemAdapter.setItemsWithDiff(
                                    current.adapter as ItemAdapter,
                                    rowContent.cards.filterIsInstance<LiveChannelCard>(),
                                    ItemDiffCallback(14, 0.toByte()),
                                )
                            } else {
                                ItemAdapter.setItemsWithDiff(
                                    current.adapter as ItemAdapter,
                                    rowContent.cards.filterIsInstance<QuicksilverCard>(),
                                    ItemDiffCallback(15, 0.toByte()),
                                )
                            }
                        }
                    }
                }
            }

            RowReset -> {
                // Without a safe patch, every row is rebuilt from scratch.
                adapter.clear()
                incomingRows.forEach { adapter.add(createRow(it, rowPresenter, quicksilverAdapter)) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Applied only on the first non-empty bind for each view.
        if (!cardPresenterBound && incomingRows.isNotEmpty()) {
            verticalGridView?.apply {
                setItemViewCacheSize(2)
                setInitialPrefetchItemCount(2)
            }
            cardPresenterBound = true
        }

        val incomingRowCards = incomingRows.map { row ->
            val cards = row.cards.mapNotNull { card -> cardKey(card) }
            Pair(row.title, cards)
        }
        val restoreTarget = if (incomingRowCards.isEmpty()) null else run {
            val found = incomingRowCards.indexOfFirst { it.first == anchorRow }
            val rowIndex = when {
                found >= 0 -> found
                // If the title is not found and no saved index exists, no focus is restored.
                // Otherwise the saved index is clamped, so index 7 with 5 rows gives row 4.
                anchorRowIndex < 0 -> return@run null
                else -> anchorRowIndex.coerceIn(0, incomingRowCards.lastIndex)
            }
            val rowCards = incomingRowCards[rowIndex].second
            if (rowCards.isEmpty()) {
                HomeFocusTarget(rowIndex, 0)
            } else {
                val cardIndex = rowCards.indexOf(anchorCard).let {
                    // If the key is not found, the saved card index is clamped, so -1 becomes 0.
                    if (it < 0) anchorCardIndex.coerceIn(0, rowCards.lastIndex) else it
                }
                HomeFocusTarget(rowIndex, cardIndex)
            }
        }
        restoreTarget?.let { target ->
            val itemInitializer = HomeItemInitializer(target.card)
            // The row is selected without smooth scrolling, and the task selects the card inside
            // that row.
            setSelectedPosition(target.row, false, itemInitializer)
        }
        if (incomingRows.isNotEmpty()) {
            verticalGridView?.let { grid ->
                layoutListener?.let { listener -> grid.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
                // Any earlier listener is replaced. requestLayout forces a layout pass so the new
                // listener runs.
                val listener = RowsLayoutListener(grid, this, anchorRowVisible)
                layoutListener = listener
                grid.viewTreeObserver.addOnGlobalLayoutListener(listener)
                grid.requestLayout()
            }
        } else {
            // No layout pass follows, so the pending flag is cleared here.
            rowsPending = false
        }
        if (incomingRows.isEmpty()) {
            showEmptyState(this, R.string.empty_discover, CardBrowseCallback(this, 3))
        }
        // With no restore target, prefetching falls back to the grid's current focus.
        applySelection(restoreTarget)
    }

    /**
     * Cancels any earlier load and starts a new one tied to the view's lifecycle.
     */
    fun startLoading() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Favourite channels load for the current session and refresh every minute.
            launchSyncOnResume(viewLifecycleOwner, this@CardBrowseFragment)
            // Runs only after launchSyncOnResume returns.
            bindCards()
        }
    }

    /**
     * Returns false for every key, so keys pass on to the default handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = false
}
