/*
 * One-argument callback whose behaviour is picked by a variant number, acting on one shared
 * MutableState. Variants 5 and 6 store whether a focus state is focused, and 13 replaces the
 * stored text field value with new text. 14 installs a variant 12 adapter on the same state as the
 * focus exit handler; 12 then either clears focus from the stored rows fragment's view or cancels
 * the focus change. Any other variant throws.
 */
package app.ui.compose;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;
import app.catalog.SearchText;

import android.view.View;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.leanback.app.RowsSupportFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ValueCallbackAdapter implements Function1 {
    public final int variant;
    public final MutableState state;

    /**
     * The constructor takes state before variant, unlike the field order; variant 14 relies on
     * this when it builds its variant 12 adapter.
     */
    public ValueCallbackAdapter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 5:
                // Variants 5 and 6 behave the same: each write replaces the last, so the state
                // reflects only the latest focus event.
                FocusState it2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Boolean valueOf = Boolean.valueOf(it2.isFocused());
                this.state.setValue(valueOf);
                return Unit.INSTANCE;
            case 6:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                Boolean valueOf2 = Boolean.valueOf(focusState.isFocused());
                this.state.setValue(valueOf2);
                return Unit.INSTANCE;
            case 12:
                FocusEnterExitScope focusEventModifier2 = (FocusEnterExitScope) obj;
                Intrinsics.checkNotNullParameter(focusEventModifier2, "<this>");
                State composeState2 = this.state;
                RowsSupportFragment baseFragment = (RowsSupportFragment) composeState2.getValue();
                // Leaving is allowed only when a fragment is stored and its selected position is 0
                // or below.
                boolean canExit2 = baseFragment != null && baseFragment.getSelectedPosition() <= 0;
                // Any direction other than 5 from FocusExits.direction, or a fragment not at
                // position 0 or below, cancels the focus change.
                if (FocusExits.direction(focusEventModifier2) == 5 && canExit2) {
                    RowsSupportFragment baseFragment2 = (RowsSupportFragment) composeState2.getValue();
                    if (baseFragment2 != null) {
                        baseFragment2.getView();
                    }
                    // The state is read again rather than reusing baseFragment; a null fragment or
                    // a null view just skips clearFocus.
                    RowsSupportFragment baseFragment3 = (RowsSupportFragment) composeState2.getValue();
                    if (baseFragment3 != null) {
                        View view2 = baseFragment3.getView();
                        if (view2 != null) {
                            view2.clearFocus();
                        }
                    }
                } else {
                    focusEventModifier2.cancelFocusChange();
                }
                return Unit.INSTANCE;
            case 13:
                String it8 = (String) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                MutableState mutableComposeState = this.state;
                // SearchText.withText receives the current TextFieldValue and the new string, and
                // its result replaces the stored value.
                mutableComposeState.setValue(SearchText.withText((TextFieldValue) mutableComposeState.getValue(), it8));
                return Unit.INSTANCE;
            case 14:
                FocusProperties focusProperties2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
                // A new variant 12 adapter sharing this state is created each time focus
                // properties are configured, so the exit check reads the fragment stored at exit
                // time.
                focusProperties2.setOnExit(new ValueCallbackAdapter(this.state, 12));
                return Unit.INSTANCE;
            default:
                // The other variants are kept out of the build (ValueCallbackAdapterCases): nothing built creates them.
                throw new IllegalStateException("Unknown variant " + this.variant);
        }
    }
}
