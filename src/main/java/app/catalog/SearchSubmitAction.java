/*
 * Zero-argument callback that runs a search at once with the query's current text. SearchScreen
 * builds three instances, all holding the same remembered state objects: kind 0 for the voice
 * search bar, kind 1 for the search bar's submit and kind 2 for the error row's retry button. Each
 * call reads queryState when invoked, not when constructed, so an instance searches whatever the
 * field holds at that moment. Every branch passes 0 and true to DiscoverFragment.runSearch, where
 * the typing handler passes 600 and false.
 */
package app.catalog;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.leanback.widget.ArrayObjectAdapter;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SearchSubmitAction implements Function0 {
    /**
     * Selects the branch in invoke; SearchScreen passes 0, 1 or 2, and any other value takes the
     * default branch.
     */
    public final int kind;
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

    public SearchSubmitAction(MutableState queryState, AtomicLong lastSearchTime, ArrayObjectAdapter resultAdapter, CoroutineScope scope,
            MutableState errorVisible, MutableState messageVisible, MutableState resultState, DiscoverFragment host,
            MutableState focusedItem, FocusRequester focusRequester, int kind) {
        this.kind = kind;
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
    public final Object invoke() {
        // All three branches make the same call with the same arguments, so kind changes only
        // which instance SearchScreen remembers in each slot.
        switch (this.kind) {
            case 0:
                {
                    MutableState queryState = this.queryState;
                    // The text is read at invoke time, so edits made after this instance was built
                    // are included.
                    String text = ((TextFieldValue) queryState.getValue()).getText();
                    DiscoverFragment.runSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
            case 1:
                {
                    MutableState queryState = this.queryState;
                    String text = ((TextFieldValue) queryState.getValue()).getText();
                    DiscoverFragment.runSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
            default:
                {
                    MutableState queryState = this.queryState;
                    String text = ((TextFieldValue) queryState.getValue()).getText();
                    DiscoverFragment.runSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
        }
        // The search is started and not awaited here, so the return value says nothing about its
        // outcome.
        return Unit.INSTANCE;
    }
}
