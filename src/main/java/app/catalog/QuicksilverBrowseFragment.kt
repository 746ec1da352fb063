/*
 * Shows a five-column Leanback grid of movie or series poster cards, depending on the "kind"
 * argument, loaded from a media server in pages of 100. The grid sits inside a vertical stack: a
 * Compose header, a bar of filter and sort pills, a continue-watching row for series, an alphabet
 * index beside the grid, and an info panel for the focused card. loadFirstPage bumps
 * pageGeneration and launches refreshSource, which fetches the first page. applyPage merges and
 * dedupes its cards into the PageBuffer and rebuilds the adapter. Selecting a card near the end
 * runs loadNextPage, which hands its result to addPage. Every load captures pageGeneration and the
 * view model's state generation and drops its result if either has changed, while isLoading keeps
 * next-page loads from overlapping. Filter, pill and letter changes go through setFilters or
 * loadFirstPage, and onDestroyView cancels the jobs and releases every view reference.
 */
package app.catalog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePadding
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import api.ApiException
import api.BrowseFilters
import api.EpisodeWithContext
import api.ApiClient as MediaServerClient
import api.PagedMovies
import api.PagedSeries
import api.Movie2
import api.Series
import app.quicksilver.PosterPrefetchWindow
import app.data.PosterPrefetcher
import app.data.QuicksilverSharedState
import app.data.QuicksilverViewModel
import app.quicksilver.QuicksilverUtils.authHeaders
import app.quicksilver.QuicksilverUtils.calculatePageRange as pageRange
import app.grid.visibleRange
import app.header.HeaderSection
import app.helpers.containsView
import app.helpers.remainingMin
import app.images.buildImageUrl
import app.images.progressPercent
import app.navigation.NavDestination
import app.paging.PageBuffer
import app.panel.InfoPanel
import app.presentation.HeaderPresenter
import app.presentation.MutableObjectAdapter
import app.refresh.RefreshRequests
import app.state.movieCardState
import app.state.seriesCardState
import app.status.hideStatusMessage
import app.status.showStatusMessage
import app.text.applyTextSize
import app.util.dp
import app.widgets.applyTextStyle
import app.widgets.createPillView
import app.widgets.pillText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldano.androidtv.R
import org.koin.android.ext.android.inject
import timber.log.Timber

class QuicksilverBrowseFragment : VerticalGridSupportFragment() {
	companion object {
		/**
		 * Window handed to pageRange in updateVisibleRows, which picks the adapter positions
		 * around the focused one whose posters are prefetched.
		 */
		private val gridConfig = PosterPrefetchWindow(
			before = 18,
			after = 15,
			items = 5
		)
	}

	private val viewModel by inject<QuicksilverViewModel>()
	private val sharedState by inject<QuicksilverSharedState>()
	private val posterPrefetcher by inject<PosterPrefetcher>()
	/**
	 * Set by refreshSource and loadNextPage. It is cleared in their finally blocks only while
	 * their generation is still current, and while it is set loadNextPage returns without
	 * fetching.
	 */
	private var isLoading = false
	/**
	 * Count of source items loaded so far, used as startIndex for the next fetch. applyPage sets
	 * it to the merged item count and addPage adds each appended page's size.
	 */
	private var page = 0
	/**
	 * Once true, refreshSource stops requesting browse filters and reuses cachedFacets, fetching
	 * only the page.
	 */
	private var hasCachedFacets = false
	private var composeHeader: ComposeView? = null
	private var filterBar: HeaderSection? = null
	private var episodeRow: HeaderSection? = null
	private var infoPanel: InfoPanel? = null
	private var alphabetBar: AlphabetIndexView? = null
	private var gridView: VerticalGridView? = null
	private var gridTuned = false
	private var activeLetter: String? = null
	private var pageJob: Job? = null
	private var prefetchJob: Job? = null
	private var episodeJob: Job? = null
	/**
	 * Incremented by loadFirstPage and onDestroyView. Each load captures it at launch and ignores
	 * its result, errors and isLoading reset once the value has moved on.
	 */
	private var pageGeneration = 0L
	/**
	 * Key of the content currently in the grid, "browse:kind:filters:letter". refreshSource keeps
	 * the existing rows when the new key matches it.
	 */
	private var lastPageKey: String? = null
	/**
	 * Id and adapter position of the last selected card, used by applyPage to restore the
	 * selection after a merge and by focusContent.
	 */
	private var focusedItemId: CardId? = null
	private var userFocusedPosition = 0

	/**
	 * Server total from the last applied page. Long.MAX_VALUE means unknown: loadNextPage then
	 * does nothing and the selected pill shows no count.
	 */
	private var verifiedItemCount: Long = Long.MAX_VALUE
	private var cachedFacets = BrowseFilters()

	/**
	 * Holds every loaded card with the filters and total they belong to, plus an id-to-position
	 * index. build() turns it into the adapter's row list.
	 */
	private val cachedSourceItems = PageBuffer()
	/**
	 * Active filter state. It is replaced only through setFilters, which reloads when the value
	 * differs.
	 */
	private var sourceFilters = BrowseFilterState()
	private val navigation = NavigationState()
	private var episodes: List<EpisodeWithContext> = emptyList()

	/**
	 * Passed to seriesCardState for every series card built in toCards.
	 */
	private var seen: Set<Any> = emptySet()
	/**
	 * Set by restartLoad and consumed, then reset, at the start of refreshSource.
	 */
	private var pendingRefresh = RefreshRequests.NONE
	private var lastFocusedView: View? = null
	private var focusRequestedOnce = true
	/**
	 * Remembers the last view that received focus anywhere in the tree, so focusEpisodeRow can
	 * return focus to the card the user left.
	 */
	private val focusRequestListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
		if (newFocus != null) {
			lastFocusedView = newFocus
		}
	}

	/**
	 * Read from the fragment arguments on every access. A missing value means "movies", and only
	 * "series" switches to series fetching, cards and the episode row.
	 */
	private val kind get() = requireArguments().getString("kind") ?: "movies"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Five columns, so adapter positions 0 to 4 form the first row; updateEpisodeRowVisibility
		// depends on this.
		gridPresenter = VerticalGridPresenter().apply {
			numberOfColumns = 5
		}
		// Cards and letter header rows get separate presenters; the adapter holds both kinds of
		// object.
		val presenterSelector = ClassPresenterSelector().apply {
			addClassPresenter(QuicksilverCard::class.java, QuicksilverCardPresenter(2))
			addClassPresenter(LetterHeader::class.java, HeaderPresenter(1))
		}
		adapter = MutableObjectAdapter<Any>(presenterSelector)
		// Only cards react to clicks; header rows are ignored.
		setOnItemViewClickedListener { _, item, _, _ ->
			if (item is QuicksilverCard) viewModel.openCard(item)
		}
		setOnItemViewSelectedListener { _, item, _, _ ->
			if (item is QuicksilverCard) {
				// This is the adapter position, header rows included, not the index within the
				// loaded source items.
				userFocusedPosition = adapter().indexOf(item)
				focusedItemId = item.id
				updateInfo(item)
				// Selection moving past the first row hides the continue-watching row, and the
				// posters around the new position are prefetched.
				updateEpisodeRowVisibility()
				updateVisibleRows(userFocusedPosition)
				val generation = pageGeneration
				// A prefetch still running is not restarted. The generation is captured now so a
				// reload started meanwhile invalidates this prefetch. The next page loads once the
				// selection is within 42 cards of the end (as the Java twin's ItemSelectionListener
				// does): with 100 cards, selecting index 58 or later.
				if (prefetchJob?.isActive != true && adapter().size() - userFocusedPosition <= 42) {
					prefetchJob = viewLifecycleOwner.lifecycleScope.launch { loadNextPage(generation) }
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The Leanback base view holds the browse grid and is re-parented into the row built
		// below.
		val base = super.onCreateView(inflater, container, savedInstanceState)!!

		val context = requireContext()

		val edge = 48.dp(context)

		val gridView = base.findViewById<VerticalGridView>(androidx.leanback.R.id.browse_grid)
		if (gridView != null) {
			gridView.layoutParams = gridView.layoutParams.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
			}
			gridView.updatePadding(
				left = 8.dp(context),
				top = 10.dp(context),
				right = 8.dp(context),
				bottom = gridView.paddingBottom
			)
			gridView.horizontalSpacing = 12.dp(context)
			gridView.setColumnWidth(0)
			// Any key press on the grid marks navigation as user-driven. Returning false leaves
			// the key to the grid's normal handling.
			gridView.setOnKeyInterceptListener { event ->
				if (event.action == KeyEvent.ACTION_DOWN) navigation.onUserNavigated()
				false
			}
		}
		this.gridView = gridView
		// The alphabet bar reports letter clicks, requests to move focus back into the grid, and
		// user navigation.
		alphabetBar = AlphabetIndexView(
			context = requireContext(),
			onClick = ::onLetterClicked,
			onFocusToContent = { focusContent() },
			onNavigate = navigation::onUserNavigated
		)

		val destination = if (kind == "series") NavDestination.Series else NavDestination.Movies
		composeHeader = ComposeView(context).apply {
			// The composition is disposed when the view tree's lifecycle is destroyed, so it does
			// not outlive this fragment's view.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				ComposeContent(navigation::onUserNavigated, ::focusContent, kind = destination)
			}
		}
		filterBar = buildFilterBar(requireContext())
		// Only series browsing gets a continue-watching row; for movies episodeRow stays null and
		// every episode helper returns early.
		episodeRow = if (kind == "series") buildEpisodeRow(requireContext()) else null

		infoPanel = buildInfoPanel(context)

		// Vertical stack: Compose header, 44dp pill bar, optional episode row, then the grid with
		// the alphabet bar filling the remaining height (height 0, weight 1), and a 50dp info
		// panel at the bottom.
		val left = LinearLayout(context).apply {
			orientation = LinearLayout.VERTICAL
			addView(composeHeader, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
			addView(filterBar?.root as LinearLayout?, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.dp(context)).apply {
				marginStart = edge
				marginEnd = edge
			})
			episodeRow?.let { addView(it.root as LinearLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
			val rowContext = requireContext()
			addView(LinearLayout(rowContext).apply {
				orientation = LinearLayout.HORIZONTAL
				// 48dp minus 8dp gives a 40dp inset. Added to the grid's own 8dp side padding, the
				// cards line up with the 48dp margins of the pill bar.
				val inset = 48.dp(rowContext) - 8.dp(rowContext)
				setPadding(inset, 0, inset, 0)
				addView(base, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
				addView(alphabetBar?.scrollView, LinearLayout.LayoutParams(36.dp(rowContext), ViewGroup.LayoutParams.MATCH_PARENT))
			}, LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				0,
				1f
			))
			addView(infoPanel?.root as LinearLayout?, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dp(context)))
		}

		// Filters, letter and episodes outlive the view, so the newly built header and episode row
		// are filled from them straight away.
		updateHeader()
		updateEpisodes()

		return QuicksilverView(context, left)
	}

	override fun onDestroyView() {
		// Invalidates any load still running, so a late result or error does not touch the adapter
		// or show a message.
		pageGeneration += 1
		pageJob?.cancel()
		pageJob = null
		prefetchJob?.cancel()
		prefetchJob = null
		episodeJob?.cancel()
		episodeJob = null
		posterPrefetcher.clear()
		// A ViewTreeObserver that is no longer alive throws when used, so the listener is removed
		// only from a live one.
		val observer = view
			?.viewTreeObserver
			?.takeIf { alive -> alive.isAlive }
		observer?.removeOnGlobalFocusChangeListener(focusRequestListener)
		gridView?.setOnKeyInterceptListener(null)
		// The fragment can outlive its view, for example on the back stack, so all references to
		// views are dropped here.
		gridView = null
		composeHeader = null
		filterBar = null
		episodeRow = null
		infoPanel = null
		alphabetBar = null
		lastFocusedView = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Per-view state is reset so that a recreated grid gets its cache settings again and the
		// focus helpers start fresh.
		gridTuned = false
		navigation.pendingFocus = true
		navigation.userNavigated = false
		lastFocusedView = null
		focusRequestedOnce = true
		view.viewTreeObserver.addOnGlobalFocusChangeListener(focusRequestListener)
		// The adapter survives view recreation. With rows already present, only the poster
		// prefetch is rerun, after the first layout pass.
		if (adapter().size() == 0) {
			showStatusMessage(this, R.string.quicksilver_loading, null)
		} else {
			view.post { updateVisibleRows(0) }
		}
		// Called on every view creation. refreshSource keeps the existing rows when the page key
		// is unchanged.
		loadFirstPage()
		if (kind == "series") {
			// Any earlier continue-watching load is cancelled so that two loads never race to fill
			// episodes.
			episodeJob?.cancel()
			episodeJob = viewLifecycleOwner.lifecycleScope.launch { loadEpisodes() }
		}
	}

	/**
	 * The Leanback title area is replaced by a LoadingView.
	 */
	override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
		val loadingView = LoadingView(inflater.context)
		return loadingView
	}

	/**
	 * Returns PagedSeries or PagedMovies as Any; toCards and totalCount branch on the runtime
	 * type. An unset favorite filter is sent as null rather than false, and the alphabet letter
	 * goes out as nameStartsWith.
	 */
	private suspend fun fetchPage(api: MediaServerClient, startIndex: Int, filters: BrowseFilterState, letter: String?): Any {
		if (kind == "series") {
			return api.getSeriesPage(
				limit = 100,
				startIndex = startIndex,
				sortBy = filters.sort,
				genre = filters.genre,
				year = filters.year,
				nameStartsWith = letter,
				watched = filters.watched,
				favorite = if (filters.favorite) true else null
			)
		}
		return api.getMoviePage(
			limit = 100,
			startIndex = startIndex,
			sortBy = filters.sort,
			genre = filters.genre,
			year = filters.year,
			nameStartsWith = letter,
			watched = filters.watched,
			favorite = if (filters.favorite) true else null
		)
	}

	private suspend fun loadNextPage(generation: Long) {
		// Skips the fetch when a load is running, the total is unknown, or everything has been
		// loaded. With a total of 250, a load at page 200 fetches from index 200, and once page
		// reaches 250 nothing more is fetched.
		if (isLoading || verifiedItemCount == Long.MAX_VALUE || page >= verifiedItemCount) return
		isLoading = true
		// Without a view model state there is no client, so the flag is released before returning.
		val state = viewModel.state.value ?: run { isLoading = false; return }
		val api = state.api
		// Filters and letter are captured before suspending, so the request matches the state at
		// the moment of launch.
		val filters = sourceFilters
		val letter = activeLetter
		try {
			val result = withContext(Dispatchers.IO) { fetchPage(api, page, filters, letter) }
			// The result is applied only if no reload started in the meantime and the view model's
			// state generation is still the one the request used.
			if (generation == pageGeneration) {
				val current = viewModel.state.value
				if (current != null && current.generation == state.generation) {
					addPage(api, result)
				}
			}
		} catch (exception: CancellationException) {
			// Cancellation is rethrown so the coroutine ends normally. Only ApiException becomes
			// an error message, with a retry that reloads from the first page.
			throw exception
		} catch (exception: ApiException) {
			if (generation == pageGeneration) {
				Timber.d(exception, "Unable to load Quicksilver browse page")
				if (isAdded) showStatusMessage(this, R.string.quicksilver_error) { loadFirstPage() }
			}
		} finally {
			if (generation == pageGeneration) isLoading = false
		}
	}

	/**
	 * Appends a fetched page to the buffer and the adapter, without moving the selection.
	 */
	private fun addPage(api: MediaServerClient, page: Any) {
		val items = toCards(api, page)
		verifiedItemCount = totalCount(page)
		// Advances the next startIndex by the number of cards received, not by the requested
		// limit.
		this.page += items.size
		val total = verifiedItemCount
		val buffer = cachedSourceItems
		val sourceStart = buffer.items.size
		buffer.items += items
		buffer.total = total
		// Under title sort with no genre or year filter, the buffer rebuilds the whole row list
		// and the result is diffed into the adapter. Otherwise the new cards are appended directly
		// and their source positions recorded; with 100 buffered items, the new ids map to 100
		// onward.
		val sameSort = buffer.filters.sort == "title" && buffer.filters.genre == null && buffer.filters.year == null
		val rebuilt = if (sameSort) buffer.build() else {
			items.forEachIndexed { offset, card -> buffer.index[card.id] = sourceStart + offset }
			null
		}
		if (rebuilt != null) adapter().setItemsWithDiff(rebuilt, SAME_GRID_CELL) else adapter().addItems(items)

		updateVisibleRows(userFocusedPosition)
	}

	private fun setFilters(value: BrowseFilterState) {
		// An equal filter state does nothing, so clicking the already active option does not
		// reload.
		if (value == sourceFilters) return

		sourceFilters = value
		// A letter jump only has meaning under title sort, so any other sort clears it.
		if (value.sort != "title") activeLetter = null
		updateHeader()
		loadFirstPage()
	}

	private fun updateHeader() {
		// An unknown sort key falls back to the first sort option for the label.
		val sort = browseSortOptions.firstOrNull { it.key == sourceFilters.sort } ?: browseSortOptions.first()
		filterBar?.let { pills ->
			val fav = sourceFilters.favorite
			// Favorites takes precedence over the watched state when picking the highlighted pill.
			val selected = when {
				fav -> PillFilter.Favorites
				sourceFilters.watched == false -> PillFilter.Unwatched
				sourceFilters.watched == true -> PillFilter.Watched
				else -> PillFilter.All
			}
			// The count is shown only once a page has been applied and its server total is known.
			val pos = if (verifiedItemCount != Long.MAX_VALUE && lastPageKey != null) verifiedItemCount else null
			val genre = sourceFilters.genre
			val year = sourceFilters.year
			val sortLabel = getString(sort.labelRes)
			val context = pills.context as Context
			val all = context.getString(R.string.action_all)
			@Suppress("UNCHECKED_CAST")
			(pills.items as ArrayList<Pair<PillFilter, TextView>>).forEach { (type, view) ->
				val label = when (type) {
					PillFilter.All -> all
					PillFilter.Unwatched -> context.getString(R.string.filter_unwatched)
					PillFilter.Watched -> context.getString(R.string.filter_watched)
					PillFilter.Favorites -> context.getString(R.string.lbl_favorites)
				}
				val isSelected = type == selected
				view.isActivated = isSelected
				// Only the selected pill carries the count, formatted together with its label; the
				// other pills show the label alone.
				view.text = if (isSelected && pos != null) context.getString(R.string.fmt_filter_pill_count, label, pos.toString()) else label
			}
			(pills.first as TextView).text = pillText(context.getString(R.string.fmt_genre_pill), genre ?: all)
			(pills.second as TextView).text = pillText(context.getString(R.string.fmt_year_pill), year?.toString() ?: all)
			(pills.third as TextView).text = pillText(context.getString(R.string.fmt_sort_pill), sortLabel)
		}
		alphabetBar?.let { index ->
			val enabled = sourceFilters.sort == "title"
			val letter = activeLetter
			val letters = index.letters
			letters.alpha = if (enabled) 1f else 0.45f
			for (i in 0 until letters.childCount) {
				val child = letters.getChildAt(i)
				child.isActivated = child.tag == letter
			}
		}
	}

	/**
	 * Loads the first page for the current filters and letter and applies it, after first showing
	 * any cached copy of that page.
	 */
	private suspend fun refreshSource(generation: Long) {
		if (sourceFilters.sort != "title") activeLetter = null
		val filters = sourceFilters
		val letter = activeLetter
		title = getString(if (kind == "series") R.string.side_series else R.string.lbl_movies)
		posterPrefetcher.clear()
		isLoading = true
		val state = viewModel.state.value ?: run { isLoading = false; return }
		val api = state.api
		val pageKey = "browse:$kind:$filters:$letter"
		// A request from restartLoad is consumed here, so it affects only this refresh.
		val refreshRequested = pendingRefresh != RefreshRequests.NONE
		pendingRefresh = RefreshRequests.NONE
		// A requested refresh of the favorites view must not reuse the current grid
		if (refreshRequested && filters.favorite && lastPageKey == pageKey) lastPageKey = "stale"
		// With the same key and a non-empty grid, the existing rows stay and the fresh page is
		// merged into them. Otherwise the counters reset and the total becomes unknown until the
		// page arrives.
		val keepExisting = lastPageKey == pageKey && adapter().size() > 0
		if (!keepExisting) {
			page = 0
			verifiedItemCount = Long.MAX_VALUE
		}

		// The cache is keyed by the view model's state generation and the page key. A hit is
		// applied at once, replacing the grid with the selection on the first card, while the
		// fresh fetch below still runs.
		val cached = viewModel.pageCache.get(state.generation, pageKey) as CachedPage?
		if (cached != null && !keepExisting) {
			cachedFacets = cached.data
			hasCachedFacets = true
			applyPage(
				api = api,
				page = cached.value,
				pageKey = pageKey,
				sourceFilters = filters,
				fromCache = false
			)
		}
		try {
			// hasCachedFacets is set by the first successful load and lives on the fragment,
			// so later refreshes reuse cachedFacets and fetch only the page.
			val (facets, fresh) = if (hasCachedFacets) {
				withContext(Dispatchers.IO) { Pair(cachedFacets, fetchPage(api, 0, filters, letter)) }
			} else {
				// On the first load, the filter options and the page are fetched in parallel.
				// Within coroutineScope, a failure of either request cancels the other and the
				// exception is rethrown here.
				coroutineScope {
					val facetsRequest = async(Dispatchers.IO) { api.getBrowseFilters(kind) }
					val pageRequest = async(Dispatchers.IO) { fetchPage(api, 0, filters, letter) }
					Pair(facetsRequest.await(), pageRequest.await())
				}
			}
			cachedFacets = facets
			hasCachedFacets = true
			// The checks come after the fetch because the fragment may have reloaded, or the
			// server state may have changed, while it ran.
			if (generation != pageGeneration) return
			val current = viewModel.state.value
			if (current == null || current.generation != state.generation) return
			viewModel.pageCache.put(pageKey, state.generation, CachedPage(cachedFacets, fresh), viewModel.state.value?.generation ?: -1L)
			// keepExisting is passed as fromCache, so a same-key refresh merges its rows with
			// those already loaded and keeps the focused card.
			applyPage(api, fresh, pageKey, filters, keepExisting)
		} catch (exception: CancellationException) {
			throw exception
		} catch (exception: ApiException) {
			if (generation == pageGeneration) {
				Timber.d(exception, "Unable to load Quicksilver browse page")
				if (isAdded) showStatusMessage(this, R.string.quicksilver_error) { loadFirstPage() }
			}
		} finally {
			if (generation == pageGeneration) isLoading = false
		}
	}

	private fun applyPage(
		api: MediaServerClient,
		page: Any,
		pageKey: String,
		sourceFilters: BrowseFilterState,
		fromCache: Boolean
	) {
		// Any earlier loading or error message is cleared before the rows change.
		hideStatusMessage(this)

		// An empty result shows a message whose action resets every filter. The rows are still
		// rebuilt below, which empties the grid.
		if (totalCount(page) == 0L) {
			showStatusMessage(this, R.string.quicksilver_empty) { setFilters(BrowseFilterState()) }
		}
		this.page = 0
		val targetPosition = if (fromCache) userFocusedPosition else 0
		val targetItemId: CardId? = if (fromCache) focusedItemId else null
		val pageItems = toCards(api, page)
		val cached = cachedSourceItems.items
		val total = totalCount(page)
		// Fresh items come first, then earlier cached items not seen yet, deduped by id and capped
		// at the server total. With a total of 150, 100 fresh cards and 200 cached cards of which
		// 100 overlap, 200 unique cards remain and 150 are kept.
		val unique = linkedSetOf<Any>()
		val items = buildList {
			pageItems.forEach { if (unique.add(it.id)) add(it) }
			if (fromCache) {
				cached.forEach { if (unique.add(it.id)) add(it) }
			}
		}.take(total.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
		// True only when a fresh load replaces content shown under a different key.
		val layoutChanged = !fromCache && lastPageKey != null && lastPageKey != pageKey
		val loadedItems = totalCount(page).also { verifiedItemCount = it }
		cachedSourceItems.items = items
		cachedSourceItems.filters = sourceFilters
		cachedSourceItems.total = loadedItems
		val rebuilt = cachedSourceItems.build()
		adapter().setItemsWithDiff(rebuilt, SAME_GRID_CELL_FUNCTION)
		if (layoutChanged) {
			// Swapping in the same adapter drops views recycled for the previous page
			gridView?.let { grid -> grid.adapter?.let { grid.swapAdapter(it, true) } }
		}
		// The grid's view cache and prefetch count are raised once per view, after the first
		// non-empty rows.
		if (!gridTuned && rebuilt.isNotEmpty()) {
			gridView?.apply {
				setItemViewCacheSize(15)
				setInitialPrefetchItemCount(15)
			}
			gridTuned = true
		}

		lastPageKey = pageKey
		// The next page continues after all merged items, not only after the 100 fetched.
		this.page = items.size
		var selectedIndex = -1
		if (rebuilt.isNotEmpty()) {
			// The previously focused card is found by id. If it is gone, the old position is
			// clamped to the rows; position 130 with 120 rows becomes 119.
			if (targetItemId != null) {
				selectedIndex = rebuilt.indexOfFirst { row -> (row as? QuicksilverCard)?.id == targetItemId }
				if (selectedIndex < 0) selectedIndex = targetPosition.coerceIn(0, rebuilt.lastIndex)
			} else {
				selectedIndex = targetPosition.coerceIn(0, rebuilt.lastIndex)
			}
		}
		// Steps to the nearest card row, since the chosen index may land on a header. With no card
		// at all, the info panel is cleared.
		val index = nearestIndex(selectedIndex, { it is QuicksilverCard }, rebuilt)
		if (index < 0) {
			infoPanel?.show("", "", null, null)
		} else {
			val card = rebuilt[index] as QuicksilverCard
			userFocusedPosition = index
			focusedItemId = card.id
			updateInfo(card)
			// Posted so the selection is applied after the adapter change has reached the grid.
			view?.post { gridView?.selectedPosition = index }
		}
		updateHeader()
		updateEpisodeRowVisibility()
		updateVisibleRows(userFocusedPosition)
	}

	private fun toCards(api: MediaServerClient, result: Any): List<QuicksilverCard> {
		// Captured once so that every card in the page is computed against the same time.
		val now = System.currentTimeMillis()
		if (result is PagedSeries) {
			return (result.items as List<Series>).map { item ->
				val seen = this.seen
				val poster = item.images.poster
				QuicksilverCard(
					title = item.title,
					subtitle = item.year?.toString(),
					placeholderRes = R.drawable.placeholder_series,
					imageUrl = poster?.let { image -> buildImageUrl(image, api, "series", item.id, "poster", 342) },
					blurHash = poster?.blurhash,
					imageAspectRatio = poster?.aspectRatio ?: 0.6666666666666666,
					id = SeriesCardId(item.id),
					sortName = item.sortTitle,
					meta = QuicksilverMeta(
						year = item.year,
						rating = item.officialRating,
						genre = item.genres.firstOrNull() as String?,
						communityRating = item.communityRating
					),
					cardState = seriesCardState(item, now, seen)
				)
			}
		}
		if (result is PagedMovies) {
			return (result.items as List<Movie2>).map { item ->
				val watchState = item.watchState
				val poster = item.images.poster
				QuicksilverCard(
					title = item.title,
					subtitle = item.year?.toString(),
					shape = CardShape.Poster,
					placeholderRes = R.drawable.placeholder_movie,
					imageUrl = poster?.let { image -> buildImageUrl(image, api, "movie", item.id, "poster", 342) },
					blurHash = poster?.blurhash,
					imageAspectRatio = poster?.aspectRatio ?: 0.6666666666666666,
					progressPercent = watchState?.progressPercent() ?: 0,
					isSeen = watchState != null && watchState.played,
					id = MovieCardId(item.id),
					sortName = item.sortTitle,
					meta = QuicksilverMeta(
						year = item.year,
						runtimeMin = item.runtimeMin,
						rating = item.contentRating,
						genre = item.genres.firstOrNull() as String?,
						communityRating = item.communityRating,
						remainingMin = watchState?.remainingMin()
					),
					cardState = movieCardState(item, now)
				)
			}
		}
		// Any other result type yields no cards.
		return emptyList()
	}

	/**
	 * Server total for a page result. For anything else it falls back to the number of items
	 * already loaded.
	 */
	private fun totalCount(result: Any): Long = when (result) {
		is PagedSeries -> result.total
		is PagedMovies -> result.total
		else -> page.toLong()
	}

	/**
	 * pageRange picks positions from the item count, the grid's visible range, the center position
	 * and gridConfig. Header rows and cards without an image URL are skipped, and the rest go to
	 * the prefetcher.
	 */
	private fun updateVisibleRows(centerPosition: Int) {
		val manager = posterPrefetcher
		val targetView = gridView
		val currentItems = adapter().items
		val buffer = targetView?.visibleRange()
		val visiblePositions = pageRange(currentItems.size, buffer, centerPosition, gridConfig)
		if (visiblePositions.isEmpty()) return

		val visibleUrls = buildList {
			for (i in visiblePositions) {
				val url = (currentItems.getOrNull(i) as? QuicksilverCard)?.imageUrl
				if (url != null) add(url)
			}
		}
		manager.prefetch(visibleUrls)
	}

	private fun updateInfo(item: QuicksilverCard) {
		val panel = infoPanel ?: return
		val meta = item.meta ?: QuicksilverMeta()
		// Runtime 135 becomes hours and minutes (2 and 15); runtime 45 uses the minutes-only
		// format. Zero or missing runtime is left out.
		val runtime = meta.runtimeMin?.takeIf { it > 0 }?.let { minutes ->
			val hours = minutes / 60
			val rest = minutes % 60
			if (hours > 0) getString(R.string.fmt_runtime_hours_minutes, hours, rest)
			else getString(R.string.fmt_runtime_minutes, rest)
		}
		// Year, runtime, rating and genre are joined with " · ", with blank or missing parts
		// dropped. A community rating shows only when above zero.
		panel.show(
			item.title,
			listOfNotNull(
				meta.year?.toString(), runtime, meta.rating?.takeIf { it.isNotBlank() }, meta.genre?.takeIf { it.isNotBlank() }
			).joinToString(" · "),
			meta.communityRating?.takeIf { it > 0.0 }
				?.let { getString(R.string.lbl_rating, it) },
			meta.remainingMin?.let { getString(R.string.lbl_left_minutes, it) }
		)
	}

	/**
	 * A letter forces title sort, and setFilters then reloads. When the sort is already by title,
	 * the filters stay equal and setFilters would return early, so the reload is started here.
	 */
	private fun onLetterClicked(letter: String) {
		activeLetter = letter
		if (sourceFilters.sort != "title") {
			setFilters(sourceFilters.copy(sort = "title"))
		} else {
			updateHeader()
			loadFirstPage()
		}
	}

	private fun onPillClicked(pill: BrowsePill) {
		navigation.onUserNavigated()
		when (pill) {
			BrowsePill.Genre -> {
				// Genres cycle with null (All) first. indexOf of a value not in the list is -1,
				// which wraps to null. With [Drama, Comedy] the order is null, Drama, Comedy,
				// null.
				val genres = listOf<String?>(null) + cachedFacets.genres as List<String>
				setFilters(sourceFilters.copy(genre = genres[(genres.indexOf(sourceFilters.genre) + 1) % genres.size]))
			}
			BrowsePill.Year -> {
				val years = listOf<Int?>(null) + cachedFacets.years as List<Int>
				setFilters(sourceFilters.copy(year = years[(years.indexOf(sourceFilters.year) + 1) % years.size]))
			}
			BrowsePill.Sort -> {
				// An unknown current sort gives -1, so the next click selects the first option.
				val current = browseSortOptions.indexOfFirst { it.key == sourceFilters.sort }
				setFilters(sourceFilters.copy(sort = browseSortOptions[(current + 1) % browseSortOptions.size].key))
			}
		}
	}

	/**
	 * Only DPAD_DOWN is consumed, and only if focus actually moved: to the episode row when it is
	 * visible, otherwise into the grid.
	 */
	private fun onHeaderKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
		if (event.action != KeyEvent.ACTION_DOWN) return false
		navigation.onUserNavigated()
		return keyCode == KeyEvent.KEYCODE_DPAD_DOWN && (focusEpisodeRow() || focusContent())
	}

	private fun buildFilterBar(context: Context): HeaderSection {
		val chipFilters = PillFilter.entries
		// Each chip sets watched and favorite together. Favorites clears the watched filter, and
		// All clears both.
		val onChipClicked: (PillFilter) -> Unit = { filter ->
			setFilters(sourceFilters.copy(
				watched = when (filter) {
					PillFilter.Unwatched -> false
					PillFilter.Watched -> true
					else -> null
				},
				favorite = filter == PillFilter.Favorites
			))
		}
		val onKey: (View, Int, KeyEvent) -> Boolean = ::onHeaderKey
		val section = HeaderSection()
		section.context = context
		val chips = chipFilters.map { filter ->
			val chip = createPillView(context)
			chip.setOnClickListener { onChipClicked(filter) }
			chip.setOnKeyListener { view, keyCode, event -> onKey(view, keyCode, event) }
			if (filter == PillFilter.Favorites) {
				// mutate keeps the tint off the shared drawable. Bounds are set because
				// setCompoundDrawablesRelative uses the drawable's existing bounds.
				val icon = chip.context.getDrawable(R.drawable.ic_heart)?.mutate()?.also {
					val size = 14.dp(chip.context)
					it.setBounds(0, 0, size, size)
				}
				chip.setCompoundDrawablesRelative(icon, null, null, null)
				chip.compoundDrawablePadding = 6.dp(chip.context)
				chip.compoundDrawableTintList = tintList(chip.context, R.color.quicksilver_favorite)
			}
			filter to chip
		}
		// updateHeader reads these filter-and-chip pairs to set text and activation; the genre,
		// year and sort pills sit in first, second and third.
		section.items = chips
		section.first = section.createPill({ onPillClicked(BrowsePill.Genre) }, onKey)
		section.second = section.createPill({ onPillClicked(BrowsePill.Year) }, onKey)
		section.third = section.createPill({ onPillClicked(BrowsePill.Sort) }, onKey)
		val row = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			gravity = Gravity.CENTER_VERTICAL
		}
		for ((_, chip) in chips) {
			row.addView(chip, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 34.dp(row.context)).apply {
				marginEnd = 8.dp(row.context)
			})
		}
		// A weighted Space pushes the genre, year and sort pills to the right end of the row.
		row.addView(Space(row.context), LinearLayout.LayoutParams(0, 0, 1f))
		for (pill in listOf(section.first as TextView, section.second as TextView, section.third as TextView)) {
			row.addView(pill, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 34.dp(row.context)).apply {
				marginEnd = 8.dp(row.context)
			})
		}
		section.root = row
		return section
	}

	private fun buildEpisodeRow(context: Context): HeaderSection {
		val section = HeaderSection()
		section.context = context
		// updateEpisodes reads first as the click handler, second as the key callback and third as
		// the card row.
		section.items = { episode: EpisodeWithContext -> episode.seriesId }
		section.first = { episode: EpisodeWithContext -> viewModel.openEpisode(episode) }
		section.second = navigation::onUserNavigated
		val inset = 48.dp(context)
		val row = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			clipToPadding = false
			setPadding(inset, 6.dp(context), inset, 6.dp(context))
		}
		section.third = row
		val container = LinearLayout(context).apply {
			orientation = LinearLayout.VERTICAL
			// The row starts hidden; updateEpisodeRowVisibility shows it once episodes exist.
			visibility = View.GONE
		}
		val header = TextView(container.context).apply {
			text = context.getString(R.string.lbl_continue_watching)
			applyTextSize(this, 18f)
			setTextColor(context.getColor(R.color.quicksilver_text))
			setPadding(inset, 4.dp(context), 0, 0)
		}
		container.addView(header)
		val scroller = HorizontalScrollView(container.context).apply {
			isHorizontalScrollBarEnabled = false
			// The scroller itself takes no focus, so focus moves straight between the episode
			// cards.
			isFocusable = false
			clipToPadding = false
			addView(row)
		}
		container.addView(scroller)
		section.root = container
		return section
	}

	private fun buildInfoPanel(context: Context): InfoPanel {
		// The title is kept to one line of at most 420dp and ellipsized, so long titles do not
		// push the other fields away.
		val panel = InfoPanel(0)
		val titleView = TextView(context).apply {
			applyTextSize(this, 24f)
			typeface = ResourcesCompat.getFont(context, R.font.quicksilver_display)
			letterSpacing = 0.04f
			includeFontPadding = false
			setSingleLine()
			ellipsize = TextUtils.TruncateAt.END
			maxWidth = 420.dp(context)
			setTextColor(context.getColor(R.color.quicksilver_text))
		}
		panel.title = titleView
		val metaView = TextView(context).apply {
			applyTextStyle(this, 15f, false)
			setTextColor(context.getColor(R.color.quicksilver_text_secondary))
		}
		panel.meta = metaView
		val ratingView = TextView(context).apply {
			applyTextStyle(this, 15f, true)
			setTextColor(context.getColor(R.color.quicksilver_accent))
		}
		panel.rating = ratingView
		val remainingView = TextView(context).apply {
			applyTextStyle(this, 14f, false)
			setTextColor(context.getColor(R.color.quicksilver_text_secondary))
		}
		panel.remaining = remainingView
		panel.root = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			gravity = Gravity.CENTER_VERTICAL
			setBackgroundColor(context.getColor(R.color.quicksilver_panel))
			setPadding(48.dp(context), 0, 48.dp(context), 0)
			addView(titleView)
			addView(metaView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				marginStart = 16.dp(context)
			})
			addView(ratingView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				marginStart = 14.dp(context)
			})
			addView(remainingView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				marginStart = 8.dp(context)
			})
		}
		return panel
	}

	/**
	 * Selects the card nearest userFocusedPosition and returns whether the grid actually took
	 * focus; returns false for an empty or missing grid.
	 */
	private fun focusContent(): Boolean {
		val grid = gridView
		if (grid != null && adapter().size() != 0) {
			val rows = adapter().toList()
			val index = nearestIndex(userFocusedPosition, { it is QuicksilverCard }, rows)
			if (index >= 0) {
				grid.selectedPosition = index
				return grid.requestFocus()
			}
		}
		return false
	}

	private fun focusFilterPills(): Boolean {
		var remembered = lastFocusedView
		val pillRow = filterBar?.root as LinearLayout?
		if (remembered == null || pillRow == null || !containsView(pillRow, remembered)) {
			remembered = null
		}
		val target: View? = remembered ?: filterBar?.let { bar ->
			@Suppress("UNCHECKED_CAST")
			val chips = bar.items as ArrayList<Pair<PillFilter, TextView>>
			chips.firstOrNull { it.second.isActivated }?.second ?: chips.firstOrNull()?.second
		}
		return target != null && target.requestFocus()
	}

	/**
	 * Returns focus to the last focused episode card if it is still inside the row and attached;
	 * otherwise the first card. Fails when the row is hidden or empty.
	 */
	private fun focusEpisodeRow(): Boolean {
		val shelf = episodeRow ?: return false
		val root = shelf.root as LinearLayout
		if (root.visibility != View.VISIBLE) return false
		val remembered = lastFocusedView
		var target: View? = if (remembered != null && containsView(root, remembered) && remembered.isAttachedToWindow) remembered else null
		if (target == null) target = (shelf.third as LinearLayout).getChildAt(0)
		return target != null && target.requestFocus()
	}

	private suspend fun loadEpisodes() {
		// Runs in the view's lifecycle scope, so it ends with the view before updateEpisodes could
		// touch released views.
		episodes = viewModel.loadContinueWatching()
		updateEpisodes()
	}

	/**
	 * Cancels the running page and next-page jobs and bumps pageGeneration, so results from older
	 * loads are ignored.
	 */
	private fun loadFirstPage() {
		pageJob?.cancel()
		prefetchJob?.cancel()
		prefetchJob = null
		val generation = ++pageGeneration
		pageJob = viewLifecycleOwner.lifecycleScope.launch {
			refreshSource(generation)
		}
	}

	/**
	 * Rebuilds every episode card from episodes, using the current client and session token for
	 * poster requests.
	 */
	private fun updateEpisodes() {
		val shelf = episodeRow ?: return
		val row = shelf.third as LinearLayout
		val items = episodes
		val api = viewModel.state.value?.api
		val token = viewModel.session.token.get()
		val headers = token?.let { authHeaders(it) }
		val context = shelf.context as Context
		val hadFocus = row.hasFocus()
		row.removeAllViews()
		items.forEach { episode ->
			val card = EpisodeCardView(context)
			val episodeTitle = episode.title ?: episode.seriesName
			val season = episode.seasonNumber
			// With a known season, the marker includes season and episode; otherwise only the
			// episode number.
			val marker = if (season != null) {
				context.getString(R.string.fmt_episode_marker, season.toInt(), episode.episodeNumber)
			} else {
				context.getString(R.string.fmt_episode_number, episode.episodeNumber)
			}
			val left = episode.watchState?.remainingMin()
			// Episodes with remaining minutes show them; others get the "new" form of the marker.
			val status = when {
				left != null -> context.getString(R.string.fmt_episode_left_marker, marker, left)
				else -> context.getString(R.string.fmt_episode_new_marker, marker)
			}
			// Played episodes show no progress bar.
			val progress = episode.watchState
				?.takeUnless { watch -> watch.played }
				?.progressPercent() ?: 0
			card.title.text = episodeTitle
			card.subtitle.text = status
			// The two bar segments are weighted by the percentage; 30 gives weights 30 and 70. At
			// 0 the played segment is hidden.
			val percent = progress.coerceIn(0, 100)
			(card.progressPlayed.layoutParams as LinearLayout.LayoutParams).weight = percent.toFloat()
			(card.progressRemaining.layoutParams as LinearLayout.LayoutParams).weight = (100 - percent).toFloat()
			card.progressPlayed.visibility = if (percent <= 0) View.GONE else View.VISIBLE
			val seriesImage = episode.seriesImages.poster
			val seriesId = episode.seriesId
			card.poster.load(
				url = if (api != null && seriesId != null && seriesImage != null) buildImageUrl(seriesImage, api, "series", seriesId, "poster", 342) else null,
				blurHash = seriesImage?.blurhash,
				aspectRatio = seriesImage?.aspectRatio ?: 0.6666666666666666,
				blurHashWidth = 16,
				headers = headers,
				crossfade = false
			)
			@Suppress("UNCHECKED_CAST")
			card.setOnClickListener { (shelf.first as (EpisodeWithContext) -> Unit)(episode) }
			@Suppress("UNCHECKED_CAST")
			card.setOnKeyListener { _, _, event ->
				if (event.action == KeyEvent.ACTION_DOWN) (shelf.second as () -> Unit)()
				false
			}
			row.addView(card, LinearLayout.LayoutParams(300.dp(context), 78.dp(context)).apply {
				marginEnd = 14.dp(context)
			})
		}
		// Rebuilding removes the focused card, so focus goes to the new first card. If the row
		// ends up empty, focus moves into the grid.
		if (hadFocus) row.getChildAt(0)?.requestFocus()
		updateEpisodeRowVisibility()
		if (hadFocus && episodes.isEmpty()) focusContent()
	}

	private fun syncUserNavigation() {
		val scrollView = gridView ?: return
		val hasFocus = scrollView.hasFocus()
		val currentItems = adapter().size()
		val state = navigation
		if (hasFocus) {
			state.pendingFocus = false
			return
		}
		if (state.pendingFocus && !state.userNavigated
			&& !hasFocus && currentItems > 0 && focusContent()) {
			state.pendingFocus = false
		}
	}

	/** Reloads the list after a card action changed it; focus stays on the same card where it can. */
	fun restartLoad() {
		// The flag is consumed by the next refreshSource. Without a view it waits for the load in
		// onViewCreated.
		pendingRefresh = RefreshRequests.REQUESTED
		if (view != null) loadFirstPage()
	}

	private fun updateEpisodeRowVisibility() {
		val shelf = episodeRow ?: return
		val root = shelf.root as LinearLayout? ?: return
		// Shown only with episodes present, no genre or year filter, and the selection in the
		// first grid row (positions 0 to 4). Visibility is written only when it changes.
		val visible = episodes.isNotEmpty() && sourceFilters.genre == null && sourceFilters.year == null && userFocusedPosition < 5
		if ((root.visibility == View.VISIBLE) != visible) {
			root.visibility = if (visible) View.VISIBLE else View.GONE
		}
	}

	@Suppress("UNCHECKED_CAST")
	private fun adapter() = adapter as MutableObjectAdapter<Any>
}
