/*
 * Global focus listener that keeps the browse screen's record of where focus sits. Focus inside
 * the grid turns autoFocus on and clears the saved view. Focus inside the filter bar, episode row
 * or alphabet index turns autoFocus off and saves the newly focused view. Focus anywhere else, or
 * no focus at all, leaves both fields untouched.
 */
package app.catalog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.leanback.widget.VerticalGridView;

import ui.focus.FocusUtils;
import ui.rows.RowViews;

public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final BrowseRepository viewModel;

    public FocusTracker(BrowseRepository browseRepository) {
        super();
        this.viewModel = browseRepository;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        BrowseRepository browseRepository = this.viewModel;
        // A null new focus updates nothing, so the last recorded state survives focus leaving the
        // window's views.
        if (newFocus == null) {
            browseRepository.getClass();
            return;
        }
        VerticalGridView gridView = browseRepository.gridView;
        if (gridView != null && FocusUtils.isDescendant(gridView, newFocus)) {
            browseRepository.autoFocus = true;
            browseRepository.lastFocusedView = null;
            return;
        }
        RowViews filterBar = browseRepository.filterBar;
        LinearLayout filterRoot;
        // Each region is tested only if its view exists, so a screen without a filter bar, episode
        // row or alphabet index just skips that test and falls through to the next.
        if (filterBar == null || (filterRoot = (LinearLayout) filterBar.root) == null || !FocusUtils.isDescendant(filterRoot, newFocus)) {
            RowViews episodeRow = browseRepository.episodeRow;
            LinearLayout episodeRoot;
            if (episodeRow == null || (episodeRoot = (LinearLayout) episodeRow.root) == null || !FocusUtils.isDescendant(episodeRoot, newFocus)) {
                AlphabetIndexView alphabetBar = browseRepository.alphabetBar;
                if (alphabetBar == null) {
                    return;
                }
                ScrollView scrollView = alphabetBar.scrollView;
                if (scrollView == null || !FocusUtils.isDescendant(scrollView, newFocus)) {
                    return;
                }
            }
        }
        // Reached only when focus is in the filter bar, episode row or alphabet index.
        browseRepository.autoFocus = false;
        browseRepository.lastFocusedView = newFocus;
    }
}
