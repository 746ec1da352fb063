/*
 * Turns captured arguments into a two-argument composable call, choosing by kind between a speech
 * search bar and a navigation scaffold. Each constructor fixes the kind and places its arguments
 * in shared fields, so one field holds different types per kind. invoke casts them back and calls
 * the chosen composable with the composer and fixed changed flags.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerUtils;

import app.navigation.NavScaffoldKt;

import app.speech.SpeechSearchKt;


import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

public final class LambdaAdapter implements Function2 {
    public final int kind;
    /**
     * Holds the text-search supplier for kind 1 and the content lambda for kind 2.
     */
    public final Function callback;
    public final Modifier state;
    public final Object arg1;
    public final Object arg2;

    /**
     * Builds kind 1; the trailing int is not stored.
     */
    public LambdaAdapter(String str, Function1 action, Function0 supplier, Modifier modifier, int i) {
        this.kind = 1;
        this.arg1 = str;
        this.arg2 = action;
        this.callback = supplier;
        this.state = modifier;
    }

    /**
     * Builds kind 2; the trailing int is not stored.
     */
    public LambdaAdapter(Modifier modifier, ComposableLambda content, ComposableLambda snackbar, ComposableLambda topBar, int i) {
        this.kind = 2;
        this.state = modifier;
        this.callback = content;
        this.arg1 = snackbar;
        this.arg2 = topBar;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 1:
                // Changed flags are always derived from the constant 1 for the search bar.
                SpeechSearchKt.SearchBar((String) this.arg1, (Function1) this.arg2, (Function0) this.callback,
                        this.state, composer,
                        ComposerUtils.updateChangedFlags(1));
                break;
            // Handles kind 2 and any other kind, passing flags derived from 3505.
            default:
                NavScaffoldKt.NavScaffold(this.state, (ComposableLambda) this.callback, (ComposableLambda) this.arg1,
                        (ComposableLambda) this.arg2, composer,
                        ComposerUtils.updateChangedFlags(3505));
                break;
        }
        return Unit.INSTANCE;
    }
}
