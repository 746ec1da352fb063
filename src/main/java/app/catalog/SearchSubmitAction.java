package app.catalog;

import app.dispatch2.MutableComposeState;
import app.focus.FocusHandle;
import app.input.SettingsState;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Submit action built for three callers: kind 0 for speech, kind 1 for the search field, and any
 * other value for retry. Every kind currently makes the same search call.
 */
public final class SearchSubmitAction implements Function0 {
    public final int kind;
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

    /**
     * Every state and object is held by reference. Writes go to the states shared with the screen,
     * not to copies.
     */
    public SearchSubmitAction(MutableComposeState queryState, AtomicLong lastSearchTime, androidx.leanback.widget.b_2 resultAdapter, CoroutineScope scope,
            MutableComposeState errorVisible, MutableComposeState messageVisible, MutableComposeState resultState, DiscoverFragment host,
            MutableComposeState focusedItem, FocusHandle focusRequester, int kind) {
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
        switch (this.kind) {
            case 0:
                {
                    MutableComposeState queryState = this.queryState;
                    // The query is read at invoke time, not at construction, so the search uses
                    // the text current when the user submits. It passes 0L and true, where typing
                    // passes 600L and false.
                    String text = ((SettingsState) queryState.getValue()).annotated.text;
                    DiscoverFragment.performSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
            case 1:
                {
                    MutableComposeState queryState = this.queryState;
                    String text = ((SettingsState) queryState.getValue()).annotated.text;
                    DiscoverFragment.performSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
            default:
                {
                    MutableComposeState queryState = this.queryState;
                    String text = ((SettingsState) queryState.getValue()).annotated.text;
                    DiscoverFragment.performSearch(lastSearchTime, resultAdapter, scope, errorVisible, messageVisible, resultState, host, queryState, focusedItem, focusRequester, text, 0L, true);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
