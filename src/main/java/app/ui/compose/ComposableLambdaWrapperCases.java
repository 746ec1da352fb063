/*
 * Acts as a composable lambda of two arguments. Each constructor records a variant number, a
 * target, a changed value and a payload. invoke switches on the variant, casts target and payload
 * to what that variant expects, and calls one composable with the first argument as its composer.
 * The second argument is only cast to Integer and dereferenced, so a null or non-Integer fails
 * there. The flags passed on come from the stored changed value instead.
 */
package app.ui.compose;

// Left out of the build: the variants of ComposableLambdaWrapper that no built class creates (0-2,
// 4-6 and the default), with their two constructors, moved here unchanged from
// ComposableLambdaWrapper.java (variant 3, the play/pause button of the player overlay, stays there).
// Variant 1 names app.ui.ScreenContent.renderItem, which exists nowhere yet; the others wait for
// their callers (and name DpUtils, ComposableItem, Reloadable and Refreshable, not written yet).

import app.compose.DpUtils;
import app.dispatch2.ComposableItem;
import app.dispatch2.ComposerUtils;
import app.function.ComposableFunction2;
import app.playback.PlayerOverlayKt;
import app.playback2.PlaybackController;
import app.playback3.PlaybackState;
import app.reload.Reloadable;
import app.refresh.Refreshable;
import app.ui.ScreenContent;

final class ComposableLambdaWrapperCases {
    /**
     * Variant 1 uses changed as a plain value passed to renderItem, not as flags; mask is not
     * stored.
     */
    public ComposableLambdaWrapper(ScreenContent screenContent, int i, Object obj, int mask) {
        this.variant = 1;
        this.target = screenContent;
        this.changed = i;
        this.payload = obj;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                V.s_2 composer = (V.s_2) obj;
                ((Integer) obj2).getClass();
                // Variants 0, 2, 4, 5 and the default OR bit 0 into the stored flags before
                // updateChangedFlags, so the callee sees bit 0 set whatever was stored.
                TextComposables.provideStyle((R0.M_2) this.target, (d0.d_2) this.payload, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                ScreenContent screenContent = (ScreenContent) this.target;
                V.s_2 composer2 = (V.s_2) obj;
                ((Integer) obj2).getClass();
                // Variant 1 builds its flags from the constant 1 alone, since its stored int is
                // data rather than flags.
                int flags = ComposerUtils.updateChangedFlags(1);
                screenContent.renderItem(this.changed, this.payload, composer2, flags);
                break;
            case 2:
                Reloadable reloadable = (Reloadable) this.target;
                V.s_2 composer3 = (V.s_2) obj;
                ((Integer) obj2).getClass();
                DpUtils.provide(reloadable, (d0.d_2) this.payload, composer3, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                ComposableItem composableItem = (ComposableItem) this.target;
                V.s_2 composer5 = (V.s_2) obj;
                ((Integer) obj2).getClass();
                ComposerUtils.provideValue(composableItem, (d0.d_2) this.payload, composer5, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                ComposableItem[] composableItemArr = (ComposableItem[]) this.target;
                V.s_2 composer6 = (V.s_2) obj;
                ((Integer) obj2).intValue();
                ComposerUtils.provideValues(composableItemArr, (ComposableFunction2) this.payload, composer6, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                V.s_2 composer7 = (V.s_2) obj;
                ((Integer) obj2).intValue();
                ((d0.d_2) this.payload).h(this.target, composer7, ComposerUtils.updateChangedFlags(this.changed) | 1);
                break;
            default:
                Refreshable refreshable = (Refreshable) this.target;
                V.s_2 composer8 = (V.s_2) obj;
                ((Integer) obj2).intValue();
                refreshable.render(this.payload, composer8, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
        }
        // Every variant returns this same value, whatever its callee did.
        return O4.A.a;
    }

    /**
     * Variant 6 keeps the lambda as payload and the object it is invoked with as target, with i as
     * its changed flags.
     */
    public ComposableLambdaWrapper(d0.d_2 composableLambda, Object obj, int i) {
        this.variant = 6;
        this.payload = composableLambda;
        this.target = obj;
        this.changed = i;
    }
}
