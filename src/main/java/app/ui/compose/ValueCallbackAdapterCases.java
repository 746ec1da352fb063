/*
 * Runs one of several callbacks, chosen by the variant fixed at construction, against one shared
 * compose state. Each branch casts its argument to the type it expects, then either writes it, or
 * a value read from it, into the state, or reads the state to decide what to do. Variant 1
 * installs a variant-3 adapter over the same state as the focus handler, so the fragment that
 * variant 2 stores is the one variant 3 later reads when a focus event arrives.
 */
package app.ui.compose;

// Left out of the build: the variants of ValueCallbackAdapter that no class creates (0-4, 7-11 and
// the default), kept here as they stood in ValueCallbackAdapter.invoke.

import app.dispatch2.ComposeState;
import app.dispatch2.MutableComposeState;
import app.focus.FocusEvent;
import app.focus.FocusPropertiesScope;
import app.function.Action;
import app.home.CardBrowseFragment;

import android.view.View;

final class ValueCallbackAdapterCases {
    final int variant;
    final MutableComposeState state;

    /**
     * The state is shared with every adapter built from it, including the one variant 1 creates.
     */
    ValueCallbackAdapterCases(MutableComposeState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * Most branches return O4.A.a after their side effect; variant 0 returns a new
     * DisposableCallback over the same state, and the default returns the float the stored Action
     * gives.
     */
    Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                V.H_2 DisposableEffect = (V.H_2) obj;
                f5.j_2.e(DisposableEffect, "$this$DisposableEffect");
                return new DisposableCallback(this.state, 0);
            case 1:
                FocusPropertiesScope focusProperties = (FocusPropertiesScope) obj;
                f5.j_2.e(focusProperties, "$this$focusProperties");
                focusProperties.setFocusHandler(new ValueCallbackAdapter(this.state, 3));
                return O4.A.a;
            case 2:
                CardBrowseFragment fragment = (CardBrowseFragment) obj;
                f5.j_2.e(fragment, "fragment");
                this.state.setValue(fragment);
                return O4.A.a;
            case 3:
                FocusEvent focusEventModifier = (FocusEvent) obj;
                f5.j_2.e(focusEventModifier, "<this>");
                ComposeState composeState = this.state;
                CardBrowseFragment cardBrowseFragment = (CardBrowseFragment) composeState.getValue();
                // A missing fragment counts as not allowed; a present one is allowed only while
                // its j0 is 0 or less.
                boolean canExit = cardBrowseFragment != null && cardBrowseFragment.j0 <= 0;
                // Only direction 5 with leaving allowed proceeds; any other direction, or a
                // refused exit, marks the event canceled.
                if (focusEventModifier.direction == 5 && canExit) {
                    // The state is read again before each use, and each read is null-checked on
                    // its own.
                    CardBrowseFragment cardBrowseFragment2 = (CardBrowseFragment) composeState.getValue();
                    if (cardBrowseFragment2 != null) {
                        cardBrowseFragment2.c0();
                    }
                    CardBrowseFragment cardBrowseFragment3 = (CardBrowseFragment) composeState.getValue();
                    if (cardBrowseFragment3 != null) {
                        View view = cardBrowseFragment3.h0;
                        if (view != null) {
                            view.clearFocus();
                        }
                    }
                } else {
                    focusEventModifier.canceled = true;
                }
                return O4.A.a;
            case 4:
                n0.b_2 it = (n0.b_2) obj;
                ((Action) this.state.getValue()).invoke(it);
                return O4.A.a;
            // Variants 7 and 8 both store the argument's b() as a Boolean.
            case 7:
                m0.x_2 it3 = (m0.x_2) obj;
                f5.j_2.e(it3, "it");
                Boolean valueOf3 = Boolean.valueOf(it3.b());
                this.state.setValue(valueOf3);
                return O4.A.a;
            case 8:
                m0.x_2 it4 = (m0.x_2) obj;
                f5.j_2.e(it4, "it");
                Boolean valueOf4 = Boolean.valueOf(it4.b());
                this.state.setValue(valueOf4);
                return O4.A.a;
            // Variants 9 to 11 each store the argument unchanged.
            case 9:
                this.state.setValue((E0.w_2) obj);
                return O4.A.a;
            case 10:
                this.state.setValue((E0.w_2) obj);
                return O4.A.a;
            case 11:
                this.state.setValue((E0.w_2) obj);
                return O4.A.a;
            default:
                Float f = (Float) obj;
                // A null argument throws here, before the stored Action is called.
                f.getClass();
                // The state is read as an Action from float to number, e.g. one that doubles its
                // input turns 1.5f into 3.0f.
                return ((Number) ((Action) this.state.getValue()).invoke(Float.valueOf(f.floatValue()))).floatValue();
        }
    }
}
