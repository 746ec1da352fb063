/*
 * Coroutine body that starts a search from the fragment's arguments or from the current field
 * text. A non-blank "query" argument is written into the search field and searched at once.
 * Without one, the text already in the field is searched again, or, if the field is blank,
 * SearchText.requestFocus is called instead. The captured states, adapter, request-id counter and
 * scope are passed unchanged to DiscoverFragment.runSearch.
 */
package app.catalog;

import android.os.BaseBundle;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.leanback.widget.ArrayObjectAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicLong;

public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Named $dataViewModel but holds the DiscoverFragment passed as searchHost; its arguments
     * supply the initial query.
     */
    public final DiscoverFragment $dataViewModel;
    public final FocusRequester $searchJob;
    public final MutableState $searchQuery;
    public final AtomicLong $searchLatestRequestId;
    public final ArrayObjectAdapter $searchVodPager;
    public final CoroutineScope $filter;
    public final MutableState $searchLoadingMore;
    public final MutableState $searchStateResult;
    public final MutableState $searchStateError;
    public final MutableState $searchStateLoading;
    public final FocusRequester $retryTrigger;

    public SearchQueryCollector(DiscoverFragment searchHost, FocusRequester searchJob, MutableState searchQuery, AtomicLong searchLatestRequestId, ArrayObjectAdapter searchVodPager, CoroutineScope filter, MutableState searchLoadingMore, MutableState searchStateResult, MutableState searchStateError, MutableState searchStateLoading, FocusRequester retryTrigger, Continuation continuation) {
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
    public final Continuation create(Object value, Continuation continuation) {
        MutableState searchStateLoading = this.$searchStateLoading;
        FocusRequester retryTrigger = this.$retryTrigger;
        return new SearchQueryCollector(this.$dataViewModel, this.$searchJob, this.$searchQuery, this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchStateLoading, retryTrigger, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend here always returns Unit without suspending, so invoke returns Unit after
        // a single pass.
        SearchQueryCollector searchQueryCollector = (SearchQueryCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        searchQueryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any state is
        // touched.
        ResultKt.throwOnFailure(result);
        DiscoverFragment searchHost = this.$dataViewModel;
        BaseBundle arguments = searchHost.getArguments();
        String query = arguments != null ? arguments.getString("query") : null;
        // A missing, null or blank argument falls back to the text currently in the field.
        if (query == null || StringsKt.isBlank(query)) {
            MutableState searchQuery = this.$searchQuery;
            if (StringsKt.isBlank(((TextFieldValue) searchQuery.getValue()).getText())) {
                // There is nothing to search, so the only action is SearchText.requestFocus on
                // $searchJob.
                SearchText.requestFocus(this.$searchJob);
            } else {
                // Searches the field text, passing 0L and false where the argument branch below
                // passes 0L and true.
                DiscoverFragment.runSearch(this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchHost, searchQuery, this.$searchStateLoading, this.$retryTrigger, ((TextFieldValue) searchQuery.getValue()).getText(), 0L, false);
            }
        } else {
            MutableState searchQuery = this.$searchQuery;
            // The argument is written into the field through SearchText.withText first, so
            // $searchQuery already holds it when runSearch receives that state.
            searchQuery.setValue(SearchText.withText((TextFieldValue) searchQuery.getValue(), query));
            // Passes query directly, with true as the last flag, unlike the branch above.
            DiscoverFragment.runSearch(this.$searchLatestRequestId, this.$searchVodPager, this.$filter, this.$searchLoadingMore, this.$searchStateResult, this.$searchStateError, searchHost, this.$searchQuery, this.$searchStateLoading, this.$retryTrigger, query, 0L, true);
        }
        return Unit.INSTANCE;
    }
}
