/*
 * Packs six untyped operands into a two-argument function whose variant selects what invoke does.
 * Variant 0 reacts to a channel and program by either showing an upcoming-program notice or
 * playing the channel, variant 1 composes a search text field, and any other variant composes the
 * navigation scaffold with its toolbar buttons. In variant 0 the two arguments are the channel and
 * program; otherwise they are the Composer and a changed mask. Operand types must match the
 * variant, because invoke casts them without checking.
 */
package app.guide;

import android.content.Context;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.navigation.NavDestination;
import app.navigation.NavScaffoldKt;
import app.navigation.ToolbarButtonsContent;
import app.sync.ComposeLambda;
import app.ui.helpers.CollectionsKt;
import navigation.Navigator;
import ui.compose.NavItemColors;

import java.util.ArrayList;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import app.dispatch2.ComposerUtils;
import app.ui.compose.TextComposables;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Slot meaning depends on variant. Variant 0 expects context, view model, playback state,
     * time-shift manager and two states, in that order. Variant 1 expects an action, a pair, the
     * text, onValueChange, a modifier and an interaction source.
     */
    public ScreenComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.first;
                ChannelViewModel channelViewModel = (ChannelViewModel) this.second;
                LivePlaybackState livePlaybackState = (LivePlaybackState) this.third;
                TimeShiftManager timeShiftManager = (TimeShiftManager) this.fourth;
                MutableState mutableComposeState = (MutableState) this.fifth;
                MutableState mutableComposeState2 = (MutableState) this.sixth;
                IptvChannel iptvChannel = (IptvChannel) obj;
                IptvProgram iptvProgram = (IptvProgram) obj2;
                Intrinsics.checkNotNullParameter(iptvChannel, "channel");
                // Only a program whose start lies in the future counts as upcoming; a null program
                // or one already started plays the channel. Example: a start of now plus 60000 ms
                // shows the notice, while a start of now minus 1 ms plays.
                if (iptvProgram != null && iptvProgram.start > System.currentTimeMillis()) {
                    CollectionsKt.showUpcomingProgram(mutableComposeState, mutableComposeState2, context, iptvChannel, iptvProgram, livePlaybackState, timeShiftManager, channelViewModel);
                } else {
                    CollectionsKt.playChannel(channelViewModel, livePlaybackState, timeShiftManager, mutableComposeState, mutableComposeState2, iptvChannel);
                }
                return Unit.INSTANCE;
            case 1:
                Function0 action = (Function0) this.first;
                Pair pair = (Pair) this.second;
                String str = (String) this.third;
                Function1 onValueChange = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the changed mask equal 2, the first argument is false
                // and the composer may skip; skipToGroupEnd then keeps the slot table in step
                // instead of composing the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean actionChanged = composer.changed(action);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The handler is remembered and rebuilt only when action changes or the slot
                    // is still empty, so recompositions reuse the same instance.
                    if (actionChanged || cached == empty) {
                        // Variant 2 reaches ActionHandler's keyboard branch, so the handler
                        // ignores which IME action fired and just runs action.
                        cached = new ActionHandler(2, action);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 handler = (Function1) cached;
                    // The same handler fills all six slots (done, go, next, previous, search,
                    // send), so every IME action triggers action.
                    KeyboardActions keyboardActions = new KeyboardActions(handler, handler, handler, handler, handler, handler);
                    Boolean enabled = Boolean.TRUE;
                    KeyboardOptions keyboardOptions = SearchTextFieldKt.searchKeyboardOptions(enabled, enabled);
                    TextStyle textStyle = (TextStyle) composer.consume(TextComposables.localTextStyle);
                    // The brush built from the pair's second element goes to basicTextField, and
                    // the same pair also reaches the decoration lambda created below.
                    Brush brush = SearchTextFieldKt.solidBrush(pair.getSecond());
                    boolean onValueChangeChanged = composer.changed(onValueChange);
                    Object cached2 = composer.rememberedValue();
                    // Uses the same remember pattern as above: a ClickHandler in variant 4
                    // forwards each new text to onValueChange after a null check and is rebuilt
                    // only when onValueChange changes.
                    if (onValueChangeChanged || cached2 == empty) {
                        cached2 = new ClickHandler(onValueChange, 4);
                        composer.updateRememberedValue(cached2);
                    }
                    SearchTextFieldKt.basicTextField(str, (Function1) cached2, modifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, interactionSource, brush, (Function3) ComposerUtils.rememberComposableLambda(-2012776120, new ComposeLambda(10, pair), composer), composer, 100663296, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                FocusRequester focusRequester = (FocusRequester) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                NavDestination navDestination = (NavDestination) this.third;
                Navigator navigator = (Navigator) this.fourth;
                FocusRequester focusRequester2 = (FocusRequester) this.fifth;
                NavItemColors navItemColors = (NavItemColors) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Uses the same skip check as variant 1. When composing, the scaffold gets a
                // modifier tied to the first focus requester, and the toolbar buttons receive the
                // list, destination, navigator, second focus requester and colours.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    NavScaffoldKt.navScaffold(FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester), ComposerUtils.rememberComposableLambda(893518391, new ToolbarButtonsContent(arrayList, navDestination, navigator, focusRequester2, navItemColors), composer2), composer2, 48, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
