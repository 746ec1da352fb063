/*
 * Runs one library search: after an optional wait it reads the current session, loads sections
 * through SectionsLoader and fills the results adapter with DiscoverFragment.populateRows. The
 * session generation captured at the start is compared again after loading. isCurrentSearch must
 * also accept the query, the text field contents, timeoutMs and the request counter, so a stale
 * run changes no UI state. On an ApiException it raises foundFlow and clears loadingFlow under the
 * same checks instead. Cancellation is rethrown.
 */
package app.catalog

import androidx.leanback.app.RowsSupportFragment as m
import androidx.leanback.widget.ArrayObjectAdapter as b_2
import api.ApiClient
import api.ApiException
import androidx.compose.runtime.MutableState as MutableComposeState
import app.quicksilver.SessionState
import androidx.compose.ui.text.input.TextFieldValue as SettingsState
import app.support.ResetRunnable
import app.ui.helpers.isCurrentSearch
import app.logging.Log2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester as r_2

class QuicksilverSearchJob(
    private val delayMillis: Long,
    private val viewModel: DiscoverFragment,
    private val query: String,
    private val timeoutMs: Long,
    private val requestCounter: AtomicLong,
    private val showResults: Boolean,
    private val resultsAdapter: b_2,
    private val configFlow: MutableComposeState<SettingsState>,
    private val loadingFlow: MutableComposeState<Boolean>,
    private val fragmentFlow: MutableComposeState<m?>,
    private val target: r_2,
    private val foundFlow: MutableComposeState<Boolean>
) {
    /**
     * Set once the session is read; its generation is compared after loading to detect that the
     * session changed meanwhile.
     */
    private lateinit var sessionState: SessionState
    private lateinit var searchApi: ApiClient

    suspend operator fun invoke() {
        if (delayMillis > 0L) {
            delay(delayMillis)
        }

        // Without a session the job ends before any search or UI update.
        val sessionToken: SessionState = viewModel.homeViewModel.stateHolder.value as SessionState? ?: return
        this.sessionState = sessionToken

        try {
            this.searchApi = sessionToken.api

            // coroutineScope does not return until every child the loader starts in this scope has
            // finished, and cancelling the job cancels those children.
            val searchSnapshot: SearchResults = coroutineScope { SectionsLoader(searchApi, query).load(this) }

            // Results are only applied while the session and the query are still current
            val currentSession: SessionState? = viewModel.homeViewModel.stateHolder.value as SessionState?
            if (currentSession != null && currentSession.generation == this.sessionState.generation) {
                val config: String? = configFlow.value.text
                val searchVersion: Long = this.requestCounter.get()

                // Both this check and the generation match must pass; otherwise a newer search or
                // changed text owns the UI and this result is dropped.
                if (isCurrentSearch(this.query, config, this.timeoutMs, searchVersion)) {
                    this.loadingFlow.value = false

                    DiscoverFragment.populateRows(
                        this.resultsAdapter,
                        this.viewModel,
                        this.searchApi,
                        searchSnapshot.movies,
                        searchSnapshot.series,
                        searchSnapshot.discoverMovies,
                        searchSnapshot.discoverSeries
                    )

                    // Focus is reset only when results were requested and at least one row exists.
                    // It is posted to the results fragment's view so it runs on the UI thread; a
                    // null fragment or view skips it.
                    if (this.showResults && this.resultsAdapter.size() > 0) {
                        fragmentFlow.value?.view?.post(ResetRunnable(12, this.target))
                    }
                }
            }
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // An API failure is logged and falls through to the handling below; any other
            // exception propagates.
            Log2.d(e, "Unable to search Quicksilver library")
        }

        // The failure path uses the same session and search checks as the success path.
        val url: SessionState? = viewModel.homeViewModel.stateHolder.value as SessionState?
        if (url != null && url.generation == this.sessionState.generation) {
            val normalizedUrl: String? = configFlow.value.text
            val requestId: Long = this.requestCounter.get()

            if (isCurrentSearch(this.query, normalizedUrl, this.timeoutMs, requestId)) {
                // On failure the adapter is left untouched; only these two flags change.
                this.foundFlow.value = true
                this.loadingFlow.value = false
            }
        }
    }
}
