package app.guide;

import V.Y0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.common.StateCallbacks;
import app.controls.ReturnToNowRestarter;
import app.events.FocusEventCallbacks;
import app.focus.ContentLambdas;
import app.focus.FocusCallbacks;
import app.iptv.ChannelGroups;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LiveTvState;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;

/**
 * Composable pieces of the channel guide: a channel row, the "Return to Now" bar and the channel
 * list. All three rebuild a cached callback only when one of its inputs changes, so any new input
 * must also be added to the matching change test.
 */
public abstract class GuideComponents {
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("h:mm a");
    public static final long backgroundColor = o0.n_2.d(4279899667L);
    public static final long dividerColor = o0.n_2.d(4279898634L);
    public static final long highlightColor = o0.n_2.d(4294096196L);
    public static final long hintColor = o0.n_2.d(4281083167L);
    public static final long labelColor = o0.n_2.d(4289305996L);
    public static final long warningColor = o0.n_2.d(4294241761L);

    /**
     * Draws one channel: a logo-and-name cell followed by that channel's program row. The row
     * reacts to focus changes, focus events, keys and clicks.
     */
    public static final void channelItem(final IptvChannel model, final List currentProgram, final long currentTime, final long nextProgram, final Y0_2 selectedChannel, final ChannelViewModel channelLogo, final boolean enabled, final X3.o_2 completable, final m0.r_2 focusRequester, final e5.a_2 supplier, final m0.r_2 focusRequester2, final e5.e_2 composableFunction2, final e5.a_2 supplier2, V.s_2 mutableProvider, final int changed) {
        String logoUrl = model.logoUrl;
        mutableProvider.b0(-324282012);
        // Each argument takes its own three-bit group: bits 1-3 for model, 4-6 for currentProgram,
        // and so on up to bits 28-30 for supplier. Unlike the other two methods, every argument is
        // probed again whatever the caller passed in changed.
        int dirty = changed | (mutableProvider.f(model) ? 4 : 2) | (mutableProvider.h(currentProgram) ? 32 : 16)
                | (mutableProvider.e(currentTime) ? 256 : 128) | (mutableProvider.e(nextProgram) ? 2048 : 1024)
                | (mutableProvider.f(selectedChannel) ? 16384 : 8192) | (mutableProvider.h(channelLogo) ? 131072 : 65536)
                | (mutableProvider.g(enabled) ? 1048576 : 524288) | (mutableProvider.h(completable) ? 8388608 : 4194304)
                | (mutableProvider.f(focusRequester) ? 67108864 : 33554432)
                | (mutableProvider.h(supplier) ? 536870912 : 268435456);
        // The three arguments that do not fit in one int go in a second word with the same layout.
        // changed adds nothing to this word.
        int dirty1 = (mutableProvider.f(focusRequester2) ? 4 : 2) | (mutableProvider.h(composableFunction2) ? 32 : 16)
                | (mutableProvider.h(supplier2) ? 256 : 128);
        // 306783378 is 0x12492492 and 146 is 0x92. The body is skipped only when bit 0 is clear
        // and every group in both words holds 2, the value each probe above picks in its else
        // branch.
        if (mutableProvider.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // Whether the row holds focus, and whether the focused row is currently active
            Object focusedSlot = mutableProvider.O();
            V.U_2 empty = V.n_2.a;
            if (focusedSlot == empty) {
                focusedSlot = V.b_2.v(Boolean.FALSE);
                mutableProvider.k0(focusedSlot);
            }
            Y0_2 focused = (V.Z_2) focusedSlot;
            Object activeSlot = mutableProvider.O();
            if (activeSlot == empty) {
                activeSlot = V.b_2.v(Boolean.FALSE);
                mutableProvider.k0(activeSlot);
            }
            V.Z_2 active = (V.Z_2) activeSlot;
            IptvProgram program = android.support.v4.media.session.b_2.o(currentTime, currentProgram);
            h0.m companion = h0.m.b;
            h0.p_2 rowModifier;
            h0.p_2 base;
            // base never carries focusRequester, so the child cells built from it do not take over
            // the row's focus target.
            if (focusRequester != null) {
                rowModifier = androidx.compose.ui.focus.a_2.b(companion, focusRequester);
                base = companion;
            } else {
                rowModifier = companion;
                base = rowModifier;
            }
            h0.p_2 sized = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.e(rowModifier, 1.0F), 43);
            int requesterChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object focusChange = mutableProvider.O();
            if (requesterChanged != 0 || focusChange == empty) {
                focusChange = new FocusCallbacks(14, focusRequester2);
                mutableProvider.k0(focusChange);
            }
            h0.p_2 withFocusChange = androidx.compose.ui.focus.a_2.a(sized, (e5.c_2) focusChange);
            boolean modelChanged = mutableProvider.h(channelLogo);
            int channelBits = dirty & 0xe;
            // The focus event callback captures channelLogo, model, supplier2 and focused, so a
            // change to any of the first three must rebuild it.
            boolean focusEventChanged = modelChanged | channelBits == 4 | (dirty1 & 0x380) == 256;
            Object focusEvent = mutableProvider.O();
            if (focusEventChanged || focusEvent == empty) {
                focusEvent = new FocusEventCallbacks(channelLogo, model, supplier2, focused, 2);
                mutableProvider.k0(focusEvent);
            }
            h0.p_2 withFocusEvent = androidx.compose.ui.focus.a_2.d(withFocusChange, (e5.c_2) focusEvent);
            // The key handler also captures the program under currentTime, so a different program
            // counts as a change even when the list is the same.
            boolean keyChanged = mutableProvider.h(currentProgram) | (dirty & 0x380) == 256
                    | (0x70000000 & dirty) == 536870912 | mutableProvider.h(channelLogo)
                    | (dirty & 0x1c00) == 2048 | mutableProvider.f(program);
            Object keySlot = mutableProvider.O();
            if (keyChanged || keySlot == empty) {
                ChannelKeyHandler keyHandler = new ChannelKeyHandler(currentProgram, supplier, currentTime, channelLogo,
                        nextProgram, program, active);
                mutableProvider.k0(keyHandler);
                keySlot = keyHandler;
            }
            h0.p_2 withKeys = androidx.compose.ui.input.key.a_2.b(withFocusEvent, (e5.c_2) keySlot);
            boolean clickChanged = channelBits == 4 | (dirty1 & 0x70) == 32 | mutableProvider.f(program);
            Object clickSlot = mutableProvider.O();
            if (clickChanged || clickSlot == empty) {
                ChannelClickCallbacks onClick = new ChannelClickCallbacks(composableFunction2, model, program, active, 0);
                mutableProvider.k0(onClick);
                clickSlot = onClick;
            }
            h0.p_2 clickable = androidx.compose.foundation.a_2.e(withKeys, null, (e5.a_2) clickSlot, 15);
            h0.g_2 centerVertically = h0.c_2.u;
            D.a_2 start = D.h.a;
            D.O_2 rowPolicy = D.M_2.a(start, centerVertically, mutableProvider, 48);
            int keyHash = Long.hashCode(mutableProvider.T);
            V.m0_2 locals = mutableProvider.l();
            h0.p_2 materialized = h0.a_2.c(mutableProvider, clickable);
            G0.z_2 constructor = G0.e_2.b;
            mutableProvider.d0();
            if (mutableProvider.S) {
                mutableProvider.k(constructor);
            } else {
                mutableProvider.n0();
            }
            G0.d_2 setPolicy = G0.e_2.e;
            V.b_2.A(mutableProvider, setPolicy, rowPolicy);
            G0.d_2 setLocals = G0.e_2.d;
            V.b_2.A(mutableProvider, setLocals, locals);
            G0.d_2 setHash = G0.e_2.f;
            if (mutableProvider.S || !f5.j_2.a(mutableProvider.O(), keyHash)) {
                g2.e_2.p(keyHash, mutableProvider, keyHash, setHash);
            }
            G0.d_2 setModifier = G0.e_2.c;
            V.b_2.A(mutableProvider, setModifier, materialized);
            h0.p_2 logoCell = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.m(base, 126), 1.0F);
            boolean isFocused = (Boolean) focused.getValue();
            long textColor = highlightColor;
            long cellColor;
            // The cell is highlighted only when the row is focused and active. Focus alone leaves
            // it on the background color.
            if (isFocused && isActive(active)) {
                cellColor = textColor;
            } else {
                cellColor = backgroundColor;
            }
            float padding = 5;
            h0.p_2 cellModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(logoCell, cellColor, I.e_2.a(padding)), padding);
            D.O_2 cellPolicy = D.M_2.a(start, centerVertically, mutableProvider, 48);
            int cellHash = Long.hashCode(mutableProvider.T);
            V.m0_2 cellLocals = mutableProvider.l();
            h0.p_2 cellMaterialized = h0.a_2.c(mutableProvider, cellModifier);
            mutableProvider.d0();
            if (mutableProvider.S) {
                mutableProvider.k(constructor);
            } else {
                mutableProvider.n0();
            }
            V.b_2.A(mutableProvider, setPolicy, cellPolicy);
            V.b_2.A(mutableProvider, setLocals, cellLocals);
            if (mutableProvider.S || !f5.j_2.a(mutableProvider.O(), cellHash)) {
                g2.e_2.p(cellHash, mutableProvider, cellHash, setHash);
            }
            V.b_2.A(mutableProvider, setModifier, cellMaterialized);
            if (!n5.k_2.i0(logoUrl)) {
                mutableProvider.Z(1215839725);
                Y3.l.b(logoUrl, completable,
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.m(base, 35), 28),
                        mutableProvider, dirty >> 15 & 0x380 | 0xc30);
            } else {
                mutableProvider.Z(1204103094);
            }
            // Closes the group opened by either branch above, so both branches leave the nesting
            // in the same state.
            mutableProvider.p(false);
            String name = model.name;
            h0.p_2 nameModifier = androidx.compose.foundation.layout.a_2.i(base, padding, 0.0F, 0.0F, 0.0F, 14);
            // Focus plus active state wins over disabled. A disabled row that is not focused gets
            // the dimmed color, and any other row keeps highlightColor.
            if ((Boolean) focused.getValue() && isActive(active)) {
                textColor = o0.r_2.b;
            } else if (!enabled) {
                textColor = o0.r_2.c;
            }
            W5.d_2.c(name, nameModifier, textColor, V6.t0_2.y(11), null, null, 0L, 2, 2, mutableProvider, 113249328, 112);
            // Closes the logo cell. The program box and the row itself close at the end of this
            // branch.
            mutableProvider.p(true);
            if (!(1.0F > 0.0)) {
                E.a_2.a("invalid weight; must be greater than zero");
            }
            h0.p_2 programsModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.b(new LayoutWeightElement(1.0F, true), 1.0F), 4, 0.0F, 0.0F,
                    0.0F, 14);
            E0.M_2 boxPolicy = D.n_2.d(h0.c_2.k, false);
            int boxHash = Long.hashCode(mutableProvider.T);
            V.m0_2 boxLocals = mutableProvider.l();
            h0.p_2 boxMaterialized = h0.a_2.c(mutableProvider, programsModifier);
            mutableProvider.d0();
            if (mutableProvider.S) {
                mutableProvider.k(constructor);
            } else {
                mutableProvider.n0();
            }
            V.b_2.A(mutableProvider, setPolicy, boxPolicy);
            V.b_2.A(mutableProvider, setLocals, boxLocals);
            if (mutableProvider.S || !f5.j_2.a(mutableProvider.O(), boxHash)) {
                g2.e_2.p(boxHash, mutableProvider, boxHash, setHash);
            }
            V.b_2.A(mutableProvider, setModifier, boxMaterialized);
            // The program row gets focus without the active state, the opposite case from the cell
            // highlight above. Flags: currentProgram moves from bits 4-6 to 1-3, nextProgram from
            // 10-12 to 4-6, and selectedChannel stays at 13-15. The two computed arguments keep
            // group 0 so the row probes them itself.
            ProgramRow.programRow(currentProgram, nextProgram, program, (Boolean) focused.getValue() && !isActive(active),
                    selectedChannel, mutableProvider, dirty >> 3 & 0xe | dirty >> 6 & 0x70 | dirty & 0xe000);
            mutableProvider.p(true);
            mutableProvider.p(true);
        } else {
            mutableProvider.U();
        }
        V.r0_2 scope = mutableProvider.t();
        if (scope != null) {
            // The restarter stores the caller's original changed, not dirty, so a restart probes
            // the arguments again from scratch.
            scope.d = new ChannelItemRestarter(model, currentProgram, currentTime, nextProgram, selectedChannel,
                    channelLogo, enabled, completable, focusRequester, supplier, focusRequester2, composableFunction2,
                    supplier2, changed);
        }
    }

    public static final boolean isActive(V.Z_2 mutableComposeState) {
        return ((Boolean) mutableComposeState.getValue()).booleanValue();
    }

    /**
     * Draws the "Return to Now" button with a weighted area to its right showing liveTvState.
     * hasChannels and focusRequester2 decide where focus leaves the button.
     */
    public static final void returnToNowBar(final LiveTvState liveTvState, final ChannelViewModel channelViewModel, final m0.r_2 focusRequester, final e5.a_2 supplier, final m0.r_2 focusRequester2, final boolean hasChannels, V.s_2 mutableProvider, final int changed) {
        mutableProvider.b0(-1106517215);
        int dirty;
        // An argument is probed only when the caller left its group at 0. A nonzero group is taken
        // as the caller's own verdict.
        if ((changed & 6) == 0) {
            dirty = (mutableProvider.h(liveTvState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= mutableProvider.h(channelViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= mutableProvider.f(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= mutableProvider.h(supplier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= mutableProvider.f(focusRequester2) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= mutableProvider.g(hasChannels) ? 131072 : 65536;
        }
        // 74898 is 0x12492, covering the six argument groups, so the body is skipped only when
        // each of them holds 2 and bit 0 is clear.
        if (mutableProvider.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            h0.m companion = h0.m.b;
            h0.p_2 barModifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.e(companion, 1.0F), 32);
            h0.g_2 centerVertically = h0.c_2.u;
            D.O_2 rowPolicy = D.M_2.a(D.h.a, centerVertically, mutableProvider, 48);
            int rowHash = Long.hashCode(mutableProvider.T);
            V.m0_2 rowLocals = mutableProvider.l();
            h0.p_2 rowMaterialized = h0.a_2.c(mutableProvider, barModifier);
            G0.z_2 constructor = G0.e_2.b;
            mutableProvider.d0();
            if (mutableProvider.S) {
                mutableProvider.k(constructor);
            } else {
                mutableProvider.n0();
            }
            G0.d_2 setPolicy = G0.e_2.e;
            V.b_2.A(mutableProvider, setPolicy, rowPolicy);
            G0.d_2 setLocals = G0.e_2.d;
            V.b_2.A(mutableProvider, setLocals, rowLocals);
            G0.d_2 setHash = G0.e_2.f;
            if (mutableProvider.S || !f5.j_2.a(mutableProvider.O(), rowHash)) {
                g2.e_2.p(rowHash, mutableProvider, rowHash, setHash);
            }
            G0.d_2 setModifier = G0.e_2.c;
            V.b_2.A(mutableProvider, setModifier, rowMaterialized);
            Object focusedSlot = mutableProvider.O();
            V.U_2 empty = V.n_2.a;
            if (focusedSlot == empty) {
                focusedSlot = V.b_2.v(Boolean.FALSE);
                mutableProvider.k0(focusedSlot);
            }
            V.Z_2 focused = (V.Z_2) focusedSlot;
            h0.p_2 buttonBase = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.m(companion, 126),
                    focusRequester);
            // The focus handler captures hasChannels (bits 16-18) and focusRequester2 (bits
            // 13-15). A change to either rebuilds it.
            int focusHandlerChanged = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object focusSlot = mutableProvider.O();
            if (focusHandlerChanged != 0 || focusSlot == empty) {
                focusSlot = new NowButtonFocusHandler(hasChannels, focusRequester2);
                mutableProvider.k0(focusSlot);
            }
            h0.p_2 withFocusChange = androidx.compose.ui.focus.a_2.a(buttonBase, (e5.c_2) focusSlot);
            int keyHandlerChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object keySlot = mutableProvider.O();
            if (keyHandlerChanged != 0 || keySlot == empty) {
                keySlot = new KeyCallbacks(0, supplier);
                mutableProvider.k0(keySlot);
            }
            h0.p_2 withKeys = androidx.compose.ui.input.key.a_2.b(withFocusChange, (e5.c_2) keySlot);
            Object focusEventSlot = mutableProvider.O();
            // This callback captures only the remembered focused state, which lives as long as the
            // bar, so it is built once and never rebuilt.
            if (focusEventSlot == empty) {
                focusEventSlot = new StateCallbacks(focused, 7);
                mutableProvider.k0(focusEventSlot);
            }
            // The focus event callback comes before the background in the chain, so the background
            // color follows the button's own focus state.
            h0.p_2 withBackground = androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.focus.a_2.d(withKeys, (e5.c_2) focusEventSlot),
                    ((Boolean) focused.getValue()).booleanValue() ? backgroundColor : o0.r_2.f, I.e_2.a(5));
            boolean modelChanged = mutableProvider.h(channelViewModel);
            Object clickSlot = mutableProvider.O();
            if (modelChanged || clickSlot == empty) {
                clickSlot = new ClickCallbacks(channelViewModel, 0);
                mutableProvider.k0(clickSlot);
            }
            h0.p_2 buttonModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.e(withBackground, null, (e5.a_2) clickSlot, 15), 8, 6);
            E0.M_2 boxPolicy = D.n_2.d(h0.c_2.k, false);
            int boxHash = Long.hashCode(mutableProvider.T);
            V.m0_2 boxLocals = mutableProvider.l();
            h0.p_2 boxMaterialized = h0.a_2.c(mutableProvider, buttonModifier);
            mutableProvider.d0();
            if (mutableProvider.S) {
                mutableProvider.k(constructor);
            } else {
                mutableProvider.n0();
            }
            V.b_2.A(mutableProvider, setPolicy, boxPolicy);
            V.b_2.A(mutableProvider, setLocals, boxLocals);
            if (mutableProvider.S || !f5.j_2.a(mutableProvider.O(), boxHash)) {
                g2.e_2.p(boxHash, mutableProvider, boxHash, setHash);
            }
            V.b_2.A(mutableProvider, setModifier, boxMaterialized);
            W5.d_2.c("Return to Now", null, ((Boolean) focused.getValue()).booleanValue() ? highlightColor : labelColor,
                    V6.t0_2.y(11), null, null, 0L, 0, 0, mutableProvider, 3078, 498);
            mutableProvider.p(true);
            if (!(1.0F > 0.0)) {
                E.a_2.a("invalid weight; must be greater than zero");
            }
            D.b_2.a(androidx.compose.foundation.layout.a_2.i(new LayoutWeightElement(1.0F, true), 4, 0.0F, 0.0F, 0.0F,
                    14), null, d0.i_2.d(326108251, new ContentLambdas(3, liveTvState), mutableProvider),
                    mutableProvider, 3072);
            mutableProvider.p(true);
        } else {
            mutableProvider.U();
        }
        V.r0_2 scope = mutableProvider.t();
        if (scope != null) {
            scope.d = new ReturnToNowRestarter(liveTvState, channelViewModel, focusRequester, supplier, focusRequester2,
                    hasChannels, changed);
        }
    }

    /**
     * Draws the whole channel column: the "Return to Now" bar, a message when no channel matches,
     * and the scrolling list of channel rows. It also runs the focus and scroll effects and a
     * clock.
     */
    public static final void channelList(final LiveTvState state, final ChannelViewModel model, final F.y_2 list, final String newChannel, X3.o_2 imageLoader, m0.r_2 guideFocus, final boolean focusRequested, final e5.a_2 onFocusRequested, final e5.a_2 onCategories, final e5.e_2 onOpen, final e5.a_2 onFocused, V.s_2 provider, int changed) {
        String query = state.searchQuery;
        provider.b0(1697610900);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (provider.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= provider.h(model) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= provider.f(list) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= provider.f(newChannel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= provider.h(imageLoader) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= provider.f(guideFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= provider.g(focusRequested) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= provider.h(onFocusRequested) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= provider.h(onCategories) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= provider.h(onOpen) ? 536870912 : 268435456;
        }
        if (provider.R(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            ChannelGroups groups = state.groups;
            List channels = groups.playlist.channels;
            Set favoriteIds = groups.favoriteIds;
            List groupList = groups.groupList;
            String selectedGroup = state.selectedGroup;
            boolean channelsChanged = provider.f(channels) | provider.f(favoriteIds);
            // visibleChannels is recomputed only when the channels, favorites, group list,
            // selected group or search query change. Any other state it reads will not refresh the
            // cached list.
            boolean filterChanged = provider.f(groupList) | channelsChanged | provider.f(selectedGroup)
                    | provider.f(query);
            Object visibleSlot = provider.O();
            V.U_2 empty = V.n_2.a;
            if (filterChanged || visibleSlot == empty) {
                visibleSlot = state.visibleChannels();
                provider.k0(visibleSlot);
            }
            List visible = (List) visibleSlot;
            Boolean focusKey = focusRequested;
            boolean effectInputsChanged = (0x380000 & dirty) == 1048576 | provider.h(visible) | provider.h(state);
            int listBits = dirty & 0x380;
            int guideFocusBits = dirty & 0x70000;
            // The focus effect is rebuilt when any of its captured values change. It restarts only
            // when focusRequested changes, because that is its only key.
            boolean focusEffectChanged = (dirty & 0x1c00000) == 8388608
                    | (effectInputsChanged | listBits == 256 | guideFocusBits == 131072);
            Object focusEffect = provider.O();
            if (focusEffectChanged || focusEffect == empty) {
                focusEffect = new FocusEffect(focusRequested, visible, list, guideFocus, onFocusRequested, state, null);
                provider.k0(focusEffect);
            }
            V.b_2.f(provider, (e5.e_2) focusEffect, focusKey);
            // A fresh key object restarts the scroll effect whenever the visible list changes
            boolean visibleChanged = provider.f(visible);
            Object scrollKey = provider.O();
            if (visibleChanged || scrollKey == empty) {
                scrollKey = new Object();
                provider.k0(scrollKey);
            }
            // The scroll effect is restarted by the fresh key object or by a new list state, and
            // is rebuilt when list, visible or model change.
            boolean scrollChanged = listBits == 256 | provider.h(visible) | provider.h(model);
            Object scrollSlot = provider.O();
            if (scrollChanged || scrollSlot == empty) {
                scrollSlot = new ScrollEffect(list, visible, model, null);
                provider.k0(scrollSlot);
            }
            e5.e_2 scrollEffect = (e5.e_2) scrollSlot;
            int shifted = dirty >> 3;
            int listFlags = shifted & 0x70;
            V.b_2.g(scrollKey, list, scrollEffect, provider);
            // The clock is seeded with the time of the first composition, and its ticker is
            // created only once. Later times come from the ticker.
            Long now = System.currentTimeMillis();
            Object tickerSlot = provider.O();
            if (tickerSlot == empty) {
                tickerSlot = new SecondTicker(2, null);
                provider.k0(tickerSlot);
            }
            V.Z_2 clock = V.b_2.w(provider, (e5.e_2) tickerSlot, now);
            // One requester is created for the "Return to Now" button and shared with the rows in
            // the list. Both must keep using this instance.
            Object requesterSlot = provider.O();
            if (requesterSlot == empty) {
                requesterSlot = new m0.r_2();
                provider.k0(requesterSlot);
            }
            m0.r_2 nowFocus = (m0.r_2) requesterSlot;
            D.x_2 columnPolicy = D.v_2.a(D.h.b, h0.c_2.w, provider, 0);
            int columnHash = Long.hashCode(provider.T);
            V.m0_2 columnLocals = provider.l();
            h0.m companion = h0.m.b;
            h0.p_2 columnMaterialized = h0.a_2.c(provider, companion);
            G0.z_2 constructor = G0.e_2.b;
            provider.d0();
            if (provider.S) {
                provider.k(constructor);
            } else {
                provider.n0();
            }
            V.b_2.A(provider, G0.e_2.e, columnPolicy);
            V.b_2.A(provider, G0.e_2.d, columnLocals);
            G0.d_2 setHash = G0.e_2.f;
            if (provider.S || !f5.j_2.a(provider.O(), columnHash)) {
                g2.e_2.p(columnHash, provider, columnHash, setHash);
            }
            V.b_2.A(provider, G0.e_2.c, columnMaterialized);
            // Flags remap the caller's bits into the bar's layout. onCategories moves from bits
            // 25-27 to 10-12 (shift 15), and guideFocus from 16-18 to 13-15 (shift 3). 0x180 marks
            // the remembered requester in bits 7-9, and the hasChannels group stays 0 so the bar
            // probes it.
            returnToNowBar(state, model, nowFocus, onCategories, guideFocus, !visible.isEmpty(), provider,
                    dirty & 0xe | 0x180 | dirty & 0x70 | dirty >> 15 & 0x1c00 | shifted & 0xe000);
            // The message depends on whether a search query is present, so an empty list can mean
            // either a failed search or an empty group.
            if (visible.isEmpty()) {
                provider.Z(1198601450);
                W5.d_2.c(!n5.k_2.i0(query) ? "No matching channels" : "No channels in this group",
                        androidx.compose.foundation.layout.a_2.f(companion, 24), labelColor, 0L, null, null, 0L, 0, 0,
                        provider, 432, 504);
            } else {
                provider.Z(1192794840);
            }
            provider.p(false);
            D.f_2 spacing = D.h.g(4);
            // The row content captures the clock, so it is rebuilt every time the clock changes as
            // well as when the list or callbacks change.
            boolean contentChanged = (0x70000000 & dirty) == 536870912 | (provider.h(visible) | provider.h(state)
                    | provider.f(clock) | provider.h(model) | (dirty & 0x1c00) == 2048 | provider.h(imageLoader)
                    | guideFocusBits == 131072 | (0xe000000 & dirty) == 67108864);
            Object contentSlot = provider.O();
            if (contentChanged || contentSlot == empty) {
                ChannelListContent content = new ChannelListContent(visible, state, clock, model, newChannel,
                        imageLoader, guideFocus, onCategories, nowFocus, onOpen, onFocused);
                provider.k0(content);
                contentSlot = content;
            }
            // The list state bits move from 7-9 to 4-6 to match its position as the second
            // argument.
            I3.a_2.F(null, list, null, spacing, null, null, false, null, (e5.c_2) contentSlot, provider,
                    listFlags | 0x6000);
            provider.p(true);
        } else {
            provider.U();
        }
        V.r0_2 scope = provider.t();
        if (scope != null) {
            scope.d = new ChannelListRestarter(state, model, list, newChannel, imageLoader, guideFocus, focusRequested,
                    onFocusRequested, onCategories, onOpen, onFocused, changed);
        }
    }

    public static final long getLabelColor() {
        return labelColor;
    }

    /** Formats an epoch-millisecond timestamp as a local clock time. */
    public static final String formatTime(long millis) {
        String str = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(timeFormatter);
        return str;
    }
}
