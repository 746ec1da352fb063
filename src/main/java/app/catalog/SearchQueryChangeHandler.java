package app.catalog;

import app.dispatch2.MutableComposeState;
import app.focus.FocusHandle;
import app.input.SettingsState;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handles each edit in the search field. It stores the new text and starts a search with the
 * typing arguments.
 */
public final class SearchQueryChangeHandler implements Function1 {
    public final MutableComposeState queryState;
    public final AtomicLong lastSearchTime;
    public final androidx.leanback.widget.b_2 resultAdapter;
    public final CoroutineScope scope;
    public final MutableComposeState errorVisible;
    public final MutableComposeState messageVisible;
    public final MutableComposeState resultState;
    public final DiscoverFragment host;
    public final MutableComposeState focusedItem;
    public final FocusHandle focusRequester;

    public SearchQueryChangeHandler(MutableComposeState queryState, AtomicLong lastSearchTime, androidx.leanback.widget.b_2 resultAdapter, CoroutineScope scope,
            MutableComposeState errorVisible, MutableComposeState messageVisible, MutableComposeState resultState, DiscoverFragment host,
            MutableComposeState focusedItem, FocusHandle focusRequester) {
        this.queryState = queryState;
        this.lastSearchTime = lastSearchTime;
        this.resultAdapter = resultAdapter;
        this.scope = scope;
        this.errorVisible = errorVisible;
        this.messageVisible = messageVisible;
        this.resultState = resultState;
        this.host = host;
        this.focusedItem = focusedItem;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = (String) obj;
        // A null edit value throws here before the state is touched.
        Intrinsics.checkNotNullParameter(query, "it");
        MutableComposeState queryState = this.queryState;
        // The new text is written into the state before it is read back. Reversing these steps
        // would search the previous text.
        queryState.setValue(SettingsState.withText((SettingsState) queryState.getValue(), query));
        String text = ((SettingsState) queryState.getValue()).annotated.text;
        // Passes 600L and false, unlike the submit actions' 0L and true, so performSearch receives
        // edits and submits with different arguments.
        DiscoverFragment.performSearch(this.lastSearchTime, resultAdapter, scope, this.errorVisible, messageVisible, resultState, host, queryState, this.focusedItem, focusRequester, text, 600L, false);
        return Unit.INSTANCE;
    }
}
