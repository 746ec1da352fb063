package app.catalog;

import android.os.BaseBundle;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Search step that prefers a query from the host's arguments over the text already in searchQuery.
 */
public final class SearchQueryCollector extends V4.j_2 implements e5.e_2 {
    public final SearchHost $dataViewModel;
    public final m0.r_2 $searchJob;
    public final V.Z_2 $searchQuery;
    public final AtomicLong $searchLatestRequestId;
    public final androidx.leanback.widget.b_2 $searchVodPager;
    public final v5.w_2 $filter;
    public final V.Z_2 $searchLoadingMore;
    public final V.Z_2 $searchStateResult;
    public final V.Z_2 $searchStateError;
    public final V.Z_2 $searchStateLoading;
    public final m0.r_2 $retryTrigger;

    public SearchQueryCollector(SearchHost searchHost, m0.r_2 searchJob, V.Z_2 searchQuery, AtomicLong searchLatestRequestId, androidx.leanback.widget.b_2 searchVodPager, v5.w_2 filter, V.Z_2 searchLoadingMore, V.Z_2 searchStateResult, V.Z_2 searchStateError, V.Z_2 searchStateLoading, m0.r_2 retryTrigger, T4.c_2 continuation) {
        super(2, continuation);
        this.$dataViewModel = searchHost;
        this.$searchJob = searchJob;
        this.$searchQuery = searchQuery;
        this.$searchLatestRequestId = searchLatestRequestId;
        this.$searchVodPager = searchVodPager;
        this.$filter = filter;
        this.$searchLoadingMore = searchLoadingMore;
        this.$searchStateResult = searchStateResult;
        this.$searchStateError = searchStateError;
        this.$searchStateLoading = searchStateLoading;
        this.$retryTrigger = retryTrigger;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object value) {
        V.Z_2 searchStateLoading = this.$searchStateLoading;
        m0.r_2 retryTrigger = this.$retryTrigger;
        return new SearchQueryCollector(this.$dataViewModel, this.$searchJob, this.$searchQuery, this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchStateLoading, retryTrigger, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        SearchQueryCollector searchQueryCollector = (SearchQueryCollector) f((T4.c_2) continuation, (v5.w_2) scope);
        O4.A unit = O4.A.a;
        searchQueryCollector.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        SearchHost searchHost = this.$dataViewModel;
        BaseBundle arguments = searchHost.p;
        String query = arguments != null ? arguments.getString("query") : null;
        // Without a usable argument query, the current text is searched. When that text also fails
        // the check, searchJob goes to m0.r_2.b and no search runs.
        if (query == null || n5.k_2.i0(query)) {
            V.Z_2 searchQuery = this.$searchQuery;
            if (n5.k_2.i0(((W0.u_2) searchQuery.getValue()).a.l)) {
                m0.r_2.b(this.$searchJob);
            } else {
                SearchHost.performSearch(this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchHost, searchQuery, this.$searchStateLoading, this.$retryTrigger, ((W0.u_2) searchQuery.getValue()).a.l, 0L, false);
            }
        } else {
            V.Z_2 searchQuery = this.$searchQuery;
            // The argument query is written into searchQuery before searching, and only this path
            // passes true.
            searchQuery.setValue(W0.u_2.b((W0.u_2) searchQuery.getValue(), query));
            SearchHost.performSearch(this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchHost, this.$searchQuery, this.$searchStateLoading, this.$retryTrigger, query, 0L, true);
        }
        return O4.A.a;
    }
}
