/*
 * A Function2 taking a Composer and an int that is read and ignored, used as a restartable
 * composable body. kind picks which composable to call again with the four stored arguments and
 * the stored changed bits. Kind 0 is set by the theme constructor, kinds 4 and 5 by their own
 * constructors, and the general constructor takes its kind from the caller. The switch treats
 * kinds 1, 2 and 3 as player overlay, seekbar and media controls panel. The slots first to fourth
 * are typed only as Object, so each case casts them back, and each constructor must store values
 * in the slots its case reads.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import app.dispatch2.ComposerUtils;
import app.navigation.NavScaffoldKt;
import app.playback.PlayerOverlayKt;
import popup.CloseableEffect;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import lambdas.ComposableLambda;
import player.overlay.PlayerOverlayVisibilityState;
import session.PlaybackSession;
import app.fonts.DataUtils;
import app.fonts.FontUtils;
import theme.AppThemeKt;
import ui.Modifier;

public final class ComposableBlock implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function fourth;
    public final int changedBits;

    /**
     * The fifth int argument is not stored. Kind 0's call passes a fixed 3073 through
     * updateChangedFlags instead, and changedBits goes as the last argument.
     */
    public ComposableBlock(ColorScheme colorScheme, ThemeShapes themeShapes, Typography typography, ComposableLambda composableLambda, int unusedFlags, int changedBits) {
        this.kind = 0;
        this.first = colorScheme;
        this.second = themeShapes;
        this.third = typography;
        this.fourth = composableLambda;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ColorScheme colorScheme = (ColorScheme) this.first;
                ThemeShapes themeShapes = (ThemeShapes) this.second;
                Typography typography = (Typography) this.third;
                ComposableLambda composableLambda = (ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppThemeKt.AppTheme(colorScheme, themeShapes, typography, composableLambda, composer, ComposerUtils.updateChangedFlags(3073), this.changedBits);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                PlayerOverlayVisibilityState playerOverlayVisibilityState = (PlayerOverlayVisibilityState) this.second;
                Function2 content = (Function2) this.third;
                Function2 content2 = (Function2) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 1 to 4 set bit 1 in the stored changed bits before updateChangedFlags; the
                // default case instead sets it after the update.
                DataUtils.playerOverlay(modifier, playerOverlayVisibilityState, content, content2, composer2, ComposerUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.first;
                SeekbarColors seekbarColors = (SeekbarColors) this.second;
                PlaybackSession playbackSession = (PlaybackSession) this.third;
                Function4 content3 = (Function4) this.fourth;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                FontUtils.seekbar(modifier2, seekbarColors, playbackSession, content3, composer3, ComposerUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier3 = (Modifier) this.first;
                PlaybackSession playbackSession2 = (PlaybackSession) this.second;
                Function1 action = (Function1) this.third;
                Function1 action2 = (Function1) this.fourth;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                PlayerOverlayKt.mediaControlsPanel(modifier3, playbackSession2, action, action2, composer4, ComposerUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier4 = (Modifier) this.first;
                ComposableLambda composableLambda2 = (ComposableLambda) this.fourth;
                ComposableLambda composableLambda3 = (ComposableLambda) this.second;
                ComposableLambda composableLambda4 = (ComposableLambda) this.third;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Passing fourth, second, third puts the lambdas back in the order they were given
                // to the kind-4 constructor.
                NavScaffoldKt.navScaffold(modifier4, composableLambda2, composableLambda3, composableLambda4, composer5, ComposerUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ComposableLambda composableLambda5 = (ComposableLambda) this.fourth;
                CloseableEffect closeableEffect = (CloseableEffect) this.first;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.changedBits) | 1;
                Object secondValue = this.second;
                // Kind 5 forwards the effect and the two stored objects to the stored lambda
                // itself rather than to a named composable.
                composableLambda5.invoke(closeableEffect, secondValue, this.third, composer6, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the lambda in fourth and the effect in first, matching the casts in the default case.
     */
    public ComposableBlock(ComposableLambda composableLambda, CloseableEffect closeableEffect, Object obj, Object obj2, int changedBits) {
        this.kind = 5;
        this.fourth = composableLambda;
        this.first = closeableEffect;
        this.second = obj;
        this.third = obj2;
        this.changedBits = changedBits;
    }

    public ComposableBlock(Modifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, int changedBits) {
        this.kind = 4;
        this.first = modifier;
        this.fourth = composableLambda;
        this.second = composableLambda2;
        this.third = composableLambda3;
        this.changedBits = changedBits;
    }

    /**
     * The caller's kind decides which casts invoke applies. For example, kind 2 expects
     * SeekbarColors in second, a PlaybackSession in third and a Function4 in fourth.
     */
    public ComposableBlock(Modifier modifier, Object obj, Object obj2, Function function, int changedBits, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.fourth = function;
        this.changedBits = changedBits;
    }
}
