/*
 * Leanback listener for the browse grid. On selection it records the focused card's key and
 * position in BrowseRepository, refreshes card info, the episode row and the visible rows, and may
 * start loading the next page. On click it navigates to a movie or series detail destination.
 * Items that are not CatalogCard instances are ignored, and so are selected cards whose key has no
 * recorded position.
 */
package app.catalog;

import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import navigation.Destinations;
import navigation.NavDestination;
import navigation.Navigator;
import paging.PositionIndex;
import ui.rows.RowViews;

public final class ItemSelectionListener implements androidx.leanback.widget.b0_2, androidx.leanback.widget.o_2, androidx.leanback.widget.i_2 {
    public final BrowseRepository viewModel;

    public ItemSelectionListener(final BrowseRepository viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Handles selection; every later step uses the card's position, so nothing happens unless
     * itemPositions has an entry for the card's key.
     */
    @Override
    public void g(final androidx.leanback.widget.e0_2 itemViewHolder, final Object item, final androidx.leanback.widget.o0_2 rowViewHolder, final Object row) {
        final androidx.leanback.widget.j0_2 listRow = (androidx.leanback.widget.j0_2) row;
        final CatalogCard card = (item instanceof CatalogCard) ? ((CatalogCard) item) : null;
        if (card == null) {
            return;
        }
        final ItemId key = card.item;
        final BrowseRepository browseRepository = this.viewModel;
        final PositionIndex positions = browseRepository.itemPositions;
        positions.getClass();
        f5.j_2.e(key, "item");
        // A key missing from the position map gives null and the method returns, leaving the
        // previous focused key and index in place.
        final Integer n = (Integer) ((HashMap) positions.positions).get(key);
        if (n == null) {
            return;
        }
        final int intValue = n;
        browseRepository.focusedKey = key;
        browseRepository.focusedIndex = intValue;
        browseRepository.bindCardInfo(card);
        final RowViews episodeRow = browseRepository.episodeRow;
        if (episodeRow != null) {
            final View linearLayout = (LinearLayout) episodeRow.root;
            if (linearLayout != null) {
                // Posted to the view's queue rather than run at once, so the episode row refresh
                // happens after the current callback returns.
                linearLayout.post(new BrowseRunnable(1, browseRepository));
            }
        }
        browseRepository.updateVisibleRows(intValue);
        // No page is requested while isLoading is set. Example: with 100 adapter entries, index 58
        // leaves 42 and qualifies but index 57 leaves 43 and does not; itemCount must also be
        // below totalCount and prefetchJob must be null or its b() check false.
        if (!browseRepository.isLoading) {
            final v5.l0_2 prefetchJob = browseRepository.prefetchJob;
            // Load the next page once the selection is within 42 items of the end
            if ((prefetchJob == null || !prefetchJob.b())
                    && browseRepository.itemCount < browseRepository.totalCount
                    && browseRepository.getAdapter().m.size() - intValue <= 42) {
                final long navigationId = browseRepository.navigationId;
                // The new job replaces prefetchJob, so the check above sees it on the next
                // selection; navigationId is read at launch time and handed to NextPageLoader.
                browseRepository.prefetchJob = v5.y_2.y(androidx.lifecycle.V_2.h(browseRepository.q()), null, null, new NextPageLoader(browseRepository, navigationId, null), 3);
            }
        }
    }

    /**
     * Handles a click; any key other than a MovieId or SeriesId, including null for a non-card
     * item, leads to no navigation.
     */
    @Override
    public void i(final Object item, final Object row) {
        final Object value = this.viewModel.sharedStateLazy;
        final androidx.leanback.widget.j0_2 listRow = (androidx.leanback.widget.j0_2) row;
        final CatalogCard card = (item instanceof CatalogCard) ? ((CatalogCard) item) : null;
        final ItemId key = (card != null) ? card.item : null;
        if (key instanceof MovieId) {
            // The navigator is taken from the shared holder only inside a navigating branch.
            final Navigator navigator = (Navigator) ((O4.h) value).getValue();
            navigator.navigate(Destinations.movieDetail(((MovieId) key).id, card));
            return;
        }
        if (key instanceof SeriesId) {
            final Navigator navigator2 = (Navigator) ((O4.h) value).getValue();
            navigator2.navigate(Destinations.seriesDetail(((SeriesId) key).id, card));
        }
    }
}
