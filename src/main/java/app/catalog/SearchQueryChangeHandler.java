/*
 * Callback run on each edit of the search field: it writes the new text into the saved
 * TextFieldValue state and then starts a search with that text. SearchScreen builds it, rebuilds
 * it when the query state, timestamp holder, adapter, scope or host instance changes, and passes
 * it to SearchBar. It holds the same state objects as SearchSubmitAction, so typing and submitting
 * feed one result adapter and one set of visibility flags.
 */
package app.catalog;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.leanback.widget.ArrayObjectAdapter;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SearchQueryChangeHandler implements Function1 {
    public final MutableState queryState;
    public final AtomicLong lastSearchTime;
    public final ArrayObjectAdapter resultAdapter;
    public final CoroutineScope scope;
    public final MutableState errorVisible;
    public final MutableState messageVisible;
    public final MutableState resultState;
    public final DiscoverFragment host;
    public final MutableState focusedItem;
    public final FocusRequester focusRequester;

    public SearchQueryChangeHandler(MutableState queryState, AtomicLong lastSearchTime, ArrayObjectAdapter resultAdapter, CoroutineScope scope,
            MutableState errorVisible, MutableState messageVisible, MutableState resultState, DiscoverFragment host,
            MutableState focusedItem, FocusRequester focusRequester) {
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
        // A non-String argument fails here with ClassCastException, and a null one fails on the
        // next line, before any state is touched.
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(query, "it");
        MutableState queryState = this.queryState;
        // The new value is built from the previous TextFieldValue rather than from the bare
        // string, and is stored before the search starts.
        queryState.setValue(SearchText.withText((TextFieldValue) queryState.getValue(), query));
        // Read back after the write so the search uses exactly what was stored in the state.
        String text = ((TextFieldValue) queryState.getValue()).getText();
        // Passes 600 and false, where every SearchSubmitAction kind passes 0 and true for the same
        // two parameters.
        DiscoverFragment.runSearch(this.lastSearchTime, resultAdapter, scope, this.errorVisible, messageVisible, resultState, host, queryState, this.focusedItem, focusRequester, text, 600L, false);
        return Unit.INSTANCE;
    }
}
