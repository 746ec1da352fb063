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

/**
 * The six fields change type with variant: 0 is the channel picker, 1 a text field, anything else
 * the navigation scaffold. Constructor arguments must be ordered to match.
 */
public final class ScreenComposable implements e5.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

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
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.first;
                ChannelViewModel channelViewModel = (ChannelViewModel) this.second;
                LivePlaybackState livePlaybackState = (LivePlaybackState) this.third;
                TimeShiftManager timeShiftManager = (TimeShiftManager) this.fourth;
                V.Z_2 mutableComposeState = (V.Z_2) this.fifth;
                V.Z_2 mutableComposeState2 = (V.Z_2) this.sixth;
                IptvChannel iptvChannel = (IptvChannel) obj;
                IptvProgram iptvProgram = (IptvProgram) obj2;
                f5.j_2.e(iptvChannel, "channel");
                // Only a program starting strictly after now is shown as upcoming. A null program
                // or one already started plays the channel. Example: start = now + 60000 ms shows
                // upcoming, while start = now plays.
                if (iptvProgram != null && iptvProgram.start > System.currentTimeMillis()) {
                    CollectionsKt.showUpcomingProgram(mutableComposeState, mutableComposeState2, context, iptvChannel, iptvProgram, livePlaybackState, timeShiftManager, channelViewModel);
                } else {
                    CollectionsKt.playChannel(channelViewModel, livePlaybackState, timeShiftManager, mutableComposeState, mutableComposeState2, iptvChannel);
                }
                return O4.A.a;
            case 1:
                e5.a_2 action = (e5.a_2) this.first;
                O4.k_2 pair = (O4.k_2) this.second;
                String str = (String) this.third;
                e5.c_2 onValueChange = (e5.c_2) this.fourth;
                h0.p_2 modifier = (h0.p_2) this.fifth;
                B.i_2 interactionSource = (B.i_2) this.sixth;
                V.s_2 composer = (V.s_2) obj;
                int intValue = (Integer) obj2;
                // With intValue 2 the second argument is false; with 0, 1 or 3 it is true. The
                // else branch calls U() instead of building the field.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    boolean actionChanged = composer.f(action);
                    Object cached = composer.O();
                    V.U_2 empty = V.n_2.a;
                    // The handler is rebuilt and stored with k0 only when action changed or the
                    // slot holds V.n_2.a. Recompositions with the same action therefore reuse one
                    // instance.
                    if (actionChanged || cached == empty) {
                        cached = new ActionHandler(2, action);
                        composer.k0(cached);
                    }
                    e5.c_2 handler = (e5.c_2) cached;
                    // The same handler fills all six slots, so every keyboard action runs action.
                    J.W_2 keyboardActions = new J.W_2(handler, handler, handler, handler, handler, handler);
                    Boolean enabled = Boolean.TRUE;
                    int imeAction = J.X_2.f.a;
                    J.X_2 keyboardOptions = new J.X_2(imeAction, enabled, 1, 3, enabled);
                    R0.M_2 textStyle = (R0.M_2) composer.j(B6.z_2.a);
                    o0.K_2 brush = new o0.K_2(((o0.r_2) pair.k).a);
                    boolean onValueChangeChanged = composer.f(onValueChange);
                    Object cached2 = composer.O();
                    if (onValueChangeChanged || cached2 == empty) {
                        // Variant 4 forwards each new string straight to onValueChange.
                        cached2 = new ClickHandler(onValueChange, 4);
                        composer.k0(cached2);
                    }
                    J.i_2.a(str, (e5.c_2) cached2, modifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, interactionSource, brush, d0.i_2.d(-2012776120, new ComposeLambda(10, pair), composer), composer, 100663296);
                } else {
                    composer.U();
                }
                return O4.A.a;
            default:
                m0.r_2 focusRequester = (m0.r_2) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                NavDestination navDestination = (NavDestination) this.third;
                Navigator navigator = (Navigator) this.fourth;
                m0.r_2 focusRequester2 = (m0.r_2) this.fifth;
                NavItemColors navItemColors = (NavItemColors) this.sixth;
                V.s_2 composer2 = (V.s_2) obj;
                int intValue2 = (Integer) obj2;
                // Same intValue test as in variant 1: a value of 2 gives false, and the else
                // branch calls U().
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    NavScaffoldKt.navScaffold(androidx.compose.ui.focus.a_2.b(h0.m.b, focusRequester), d0.i_2.d(893518391, new ToolbarButtonsContent(arrayList, navDestination, navigator, focusRequester2, navItemColors), composer2), composer2, 48, 0);
                } else {
                    composer2.U();
                }
                return O4.A.a;
        }
    }
}
