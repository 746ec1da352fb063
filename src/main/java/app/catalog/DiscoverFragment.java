/*
 * Hosts a discover screen as Compose content and fills a leanback row adapter from fetched movies,
 * series and discover results. populateRows rebuilds the adapter on each call: library movie and
 * series rows first, then up to three not-in-library titles per media type as request rows from
 * createRequestRow, then one fallback row if nothing else was added. runSearch cancels the running
 * search job, clears results on a blank query, and otherwise launches a SearchTask tagged with a
 * fresh number from a shared counter. Both lazily built fields resolve their object once, under
 * synchronization.
 */
package app.catalog;

import api.DiscoverItem;
import api.HomeResponse;
import api.ImageInfo;
import api.ApiClient;
import api.MediaType2;
import api.Movie2;
import api.Series;
import api.WatchState;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.ComposeHelper;
import app.coroutine.scope.CoroutineScopes;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.grid.GridItemPresenter;
import app.quicksilver.SessionManager2;
import app.quicksilver.SessionState;
import androidx.fragment.app.Fragment;
import app.ui.helpers.CollectionsKt;
import app.rows.RowHeader;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.leanback.widget.ArrayObjectAdapter;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.leanback.widget.ListRow;
import org.daldano.androidtv.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Discover screen: movie and series rows, rows of not-in-library titles that
 * can be requested, and search.
 */

public final class DiscoverFragment extends Fragment {
    /**
     * Reads through LazyService kind 0, which fetches a SessionManager2 from the Koin scope;
     * SYNCHRONIZED makes concurrent first reads share one instance.
     */
    public final Object homeViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyService(this, 0));
    /**
     * Reads through LazyService kind 1, which fetches a Navigator from the Koin scope.
     */
    public final Object searchViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyService(this, 1));

    public final SessionManager2 getHomeViewModel() {
        // The first call performs the Koin lookup; later calls return the same object.
        return (SessionManager2) ((Lazy) homeViewModelLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The screen content is a SearchScreen built with kind 0, wrapped in a composable lambda
        // and hosted in a view from ComposeHelper.
        SearchScreen content = new SearchScreen(this, 0);
        return ComposeHelper.composeView(this, ComposableLambdaKt.composableLambdaInstance(-916258390, true, content));
    }

    public static final void populateRows(ArrayObjectAdapter b_2, DiscoverFragment DiscoverFragment, ApiClient
            mediaServerClient, List list, List list2, List list3, List list4) {
        // A null discover list counts as empty. Only items not in the library are kept, and take
        // keeps at most the first three per request row. Example: eight movies with two in the
        // library leave six, of which the first three are kept.
        Iterable list5 = list3 != null ? list3 : EmptyList.INSTANCE;
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list5.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((DiscoverItem)next).inLibrary) {
                arrayList.add(next);
            }
        }

        List mx0 = kotlin.collections.CollectionsKt.take(arrayList, 3);
        Iterable list6 = list4 != null ? list4 : EmptyList.INSTANCE;
        ArrayList arrayList2 = new ArrayList();
        Iterator iterator2 = list6.iterator();
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            if (!((DiscoverItem)next).inLibrary) {
                arrayList2.add(next);
            }
        }

        List mx02 = kotlin.collections.CollectionsKt.take(arrayList2, 3);
        // The adapter is cleared before any row is added, so each call replaces the whole screen;
        // clear is skipped when the adapter is already empty.
        ArrayObjectAdapter items = b_2;
        int i = items.size();
        if (i != 0) {
            items.clear();
        }

        // One timestamp serves every status calculation in this pass, so all cards are judged
        // against the same moment.
        long millis = System.currentTimeMillis();
        String s;
        RowHeader o0;
        QuicksilverCardPresenter j0;
        ArrayObjectAdapter n;
        CardBadges c;
        Double country;
        SessionState u2;
        HomeResponse homeResponse;
        Set kVar;
        QuicksilverCard r00;
        // Movie row: a poster URL is built with 342 as its size argument only when poster info
        // exists. Without it the card has no URL, no blurhash and a 2:3 aspect ratio (0.666…).
        if (!list.isEmpty()) {
            s = DiscoverFragment.getString(R.string.forCommonLabels);
            o0 = new RowHeader(5, s, false);
            j0 = new QuicksilverCardPresenter(3);
            n = new ArrayObjectAdapter(j0);
            Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                Movie2 ef = (Movie2)iterator3.next();
                ImageInfo images = ef.images.poster;
                String title = ef.title;
                Integer year = ef.year;
                String s2 = year != null ? String.valueOf(year.intValue()) : null;
                String omItemPosterUrl = images != null ? ComposeHelper.imageUrl(images, mediaServerClient, "movie", ef.id, "poster", 342) : null;
                String blurhash = images != null ? images.blurhash : null;
                double doubleValue = images != null && (country = images.aspectRatio) != null ? country.doubleValue() : 0.6666666666666666;
                WatchState watchState = ef.watchState;
                // Progress comes from the watch state, or 0 when there is none.
                int t3 = watchState != null ? ComposeHelper.progressPercent(watchState) : 0;
                r00 = new QuicksilverCard(title, s2, R.drawable.film_2, omItemPosterUrl, blurhash, doubleValue, t3, false, new MovieId(ef.id), null, null, c = CoroutineScopes.movieStatus(ef, millis), 3328);
                n.add(r00);
            }

            b_2.add(new ListRow(o0, n));
        }

        if (!list2.isEmpty()) {
            // Series statuses need the set of series ids from the cached home response of the
            // current session generation; this falls back to an empty set when there is no session
            // state or the lookup gives null.
            u2 = (SessionState)DiscoverFragment.getHomeViewModel().stateHolder.getValue();
            if (u2 != null) {
                homeResponse = (HomeResponse)DiscoverFragment.getHomeViewModel().cache.read(u2.generation, "home");
                kVar = CoroutineScopes.collectSeriesIds(homeResponse);
            }
            else {
                kVar = null;
            }

            if (kVar == null) {
                kVar = EmptySet.INSTANCE;
            }

            s = DiscoverFragment.getString(R.string.discoverSectionSeries);
            o0 = new RowHeader(5, s, false);
            j0 = new QuicksilverCardPresenter(3);
            n = new ArrayObjectAdapter(j0);
            // Series cards always show progress 0 and get their status from seriesStatus, using
            // the shared timestamp and that id set.
            for (Series series : (List<Series>) list2) {
                ImageInfo posterUrl2 = series.images.poster;
                String title2 = series.title;
                Integer year2 = series.year;
                String s3 = year2 != null ? String.valueOf(year2.intValue()) : null;
                String mItemPosterUrl = posterUrl2 != null ? ComposeHelper.imageUrl(posterUrl2, mediaServerClient, "series", series.id, "poster", 342) : null;
                String blurhash2 = posterUrl2 != null ? posterUrl2.blurhash : null;
                double doubleValue2 = posterUrl2 != null && (country = posterUrl2.aspectRatio) != null ? country.doubleValue() : 0.6666666666666666;
                r00 = new QuicksilverCard(title2, s3, R.drawable.television_2, mItemPosterUrl, blurhash2, doubleValue2, 0, false, new SeriesId(series.id), null, null, c = CoroutineScopes.seriesStatus(series, millis, kVar), 3456);
                n.add(r00);
            }

            b_2.add(new ListRow(o0, n));
        }

        // Request rows follow the library rows, movies before series.
        if (!mx0.isEmpty()) {
            b_2.add(createRequestRow("Movies \u2014 Request to Add", MediaType2.Movie, mx0));
        }

        if (!mx02.isEmpty()) {
            b_2.add(createRequestRow("TV series \u2014 Request to Add", MediaType2.Series, mx02));
        }

        // Only when all four sources are empty is a single placeholder row added; it uses
        // GridItemPresenter with one string item instead of cards.
        if (list.isEmpty() && list2.isEmpty() && mx0.isEmpty() && mx02.isEmpty()) {
            s = DiscoverFragment.getString(R.string.titleDiscover);
            o0 = new RowHeader(5, s, false);
            GridItemPresenter g13 = new GridItemPresenter(0);
            n = new ArrayObjectAdapter(g13);
            n.add(DiscoverFragment.getString(R.string.emotebar));
            b_2.add(new ListRow(o0, n));
        }
    }

    /** Builds a row of not-in-library titles that can be requested. */
    public static final ListRow createRequestRow(String s, MediaType2 mediaType2, List list) {
        // The header uses the given text as it is, not a string resource; each item's requested
        // flag sets the card's starting status to Requested or Idle.
        RowHeader header = new RowHeader(5, s, false);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new QuicksilverCardPresenter(3));
        for (DiscoverItem item : (List<DiscoverItem>) list) {
            adapter.add(CollectionsKt.toDiscoverCard(item, mediaType2, item.requested ? RequestStatus.Requested : RequestStatus.Idle));
        }
        return new ListRow(header, adapter);
    }

    /**
     * Starts a search for [query], cancelling the previous one. A blank query
     * only clears the results adapter.
     */
    public static final void runSearch(AtomicLong requestCounter, ArrayObjectAdapter adapter, CoroutineScope scope,
            MutableState emptyState, MutableState hasQueryState, MutableState searchJobState,
            DiscoverFragment fragment, MutableState resultsState, MutableState errorState,
            FocusRequester focusTarget, String query, long delayMillis, boolean focusResults) {
        // The query is trimmed before both the blank test and the search, so "  " counts as blank
        // and " cat " searches "cat".
        String trimmed = StringsKt.trim(query).toString();
        emptyState.setValue(Boolean.FALSE);
        hasQueryState.setValue(!StringsKt.isBlank(trimmed));
        // The counter is bumped on every call, blank queries included; the new value and the
        // counter itself are both handed to the SearchTask.
        long requestId = requestCounter.incrementAndGet();
        // The previous job is told to cancel before anything else starts, so an older search does
        // not keep running beside the new one.
        Job previous = (Job) searchJobState.getValue();
        if (previous != null) {
            previous.cancel((CancellationException) null);
        }
        // For a blank query, results are cleared and no job is launched; searchJobState keeps
        // pointing at the cancelled job.
        if (StringsKt.isBlank(trimmed)) {
            ArrayObjectAdapter items = adapter;
            int size = items.size();
            if (size == 0) {
                return;
            }
            items.clear();
            return;
        }
        // The launched job is stored so the next call can cancel it; delayMillis and focusResults
        // pass to the task unchanged.
        searchJobState.setValue(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SearchTask(delayMillis, fragment, trimmed, requestId, requestCounter, focusResults, adapter, resultsState,
                        hasQueryState, errorState, focusTarget, emptyState)));
    }
}
