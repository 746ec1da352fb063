/*
 * Draws a TV guide's channel column with Jetpack Compose. channelList builds a column holding a
 * "Return to Now" bar (returnToNowBar) and a lazy list whose items come from a ChannelListContent
 * callback; channelItem draws one channel row with a logo and name cell beside a program info
 * panel. Each composable follows the runtime's restart-group protocol: it compares its parameters
 * into dirty bit masks, skips when nothing changed, caches callbacks in remembered slots keyed on
 * those bits, and registers a restarter that recomposes it with the same arguments. Remembered
 * slots are read back in call order, so adding, removing or reordering a rememberedValue read
 * shifts every later slot.
 */
package app.guide;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import app.dispatch2.ComposerUtils;
import app.iptv.CurrentProgram;
import app.ui.compose.ComposeCalls;
import coil3.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
 * Has only static members and no instance state; the colors and formatter are shared by every
 * composable here.
 */
public abstract class GuideComponents {
    /**
     * The 12-hour pattern with an AM/PM marker gives text such as "9:05 PM"; DateTimeFormatter is
     * immutable, so one shared instance is enough.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("h:mm a");
    /**
     * Each color is a packed ARGB value given as a long and converted once by ColorKt.Color into
     * Compose's color representation.
     */
    public static final long backgroundColor = ColorKt.Color(4279899667L);
    public static final long dividerColor = ColorKt.Color(4279898634L);
    public static final long highlightColor = ColorKt.Color(4294096196L);
    public static final long hintColor = ColorKt.Color(4281083167L);
    public static final long labelColor = ColorKt.Color(4289305996L);
    public static final long warningColor = ColorKt.Color(4294241761L);

    /**
     * Draws one 43-high guide row whose outer row carries the focus properties, focus-change, key
     * and click handlers; its children are a 126-wide logo and name cell and a weighted box
     * holding ProgramInfoPanel. Two remembered flags, focused and active, decide which of the two
     * children shows the highlight. The last two parameters are the composer and the caller's
     * change bits.
     */
    public static final void channelItem(final IptvChannel model, final List currentProgram, final long currentTime, final long nextProgram, final State selectedChannel, final ChannelViewModel channelLogo, final boolean enabled, final ImageLoader completable, final FocusRequester focusRequester, final Function0 supplier, final FocusRequester focusRequester2, final Function2 composableFunction2, final Function0 supplier2, Composer mutableProvider, final int changed) {
        String logoUrl = model.logo;
        // Must be paired with endRestartGroup below on both the executing and the skipping path.
        mutableProvider.startRestartGroup(-324282012);
        // Each parameter owns a three-bit slot starting at bit 1: 4 shifted into its slot marks it
        // changed and 2 marks it unchanged. For example, focusRequester is the ninth parameter, so
        // its slot holds 67108864 or 33554432. changed compares with equals and changedInstance
        // compares by identity.
        int dirty = changed | (mutableProvider.changed(model) ? 4 : 2) | (mutableProvider.changedInstance(currentProgram) ? 32 : 16)
                | (mutableProvider.changed(currentTime) ? 256 : 128) | (mutableProvider.changed(nextProgram) ? 2048 : 1024)
                | (mutableProvider.changed(selectedChannel) ? 16384 : 8192) | (mutableProvider.changedInstance(channelLogo) ? 131072 : 65536)
                | (mutableProvider.changed(enabled) ? 1048576 : 524288) | (mutableProvider.changedInstance(completable) ? 8388608 : 4194304)
                | (mutableProvider.changed(focusRequester) ? 67108864 : 33554432)
                | (mutableProvider.changedInstance(supplier) ? 536870912 : 268435456);
        // The last three parameters go in a second int because ten slots plus the force bit
        // already fill dirty.
        int dirty1 = (mutableProvider.changed(focusRequester2) ? 4 : 2) | (mutableProvider.changedInstance(composableFunction2) ? 32 : 16)
                | (mutableProvider.changedInstance(supplier2) ? 256 : 128);
        // The mask keeps the force bit and the low bit of every slot. The body is skipped only
        // when every slot reads unchanged and the force bit is clear. If only currentTime changed,
        // its slot holds 256 instead of 128, bit 7 clears, and the body runs.
        if (mutableProvider.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            // Whether the row holds focus, and whether the focused row is currently active
            Object focusedSlot = mutableProvider.rememberedValue();
            // The empty sentinel marks a slot that has never been written, so the first
            // composition creates the state and later ones reuse it.
            Object empty = Composer.Companion.getEmpty();
            if (focusedSlot == empty) {
                focusedSlot = ComposerUtils.mutableStateOf(Boolean.FALSE);
                mutableProvider.updateRememberedValue(focusedSlot);
            }
            // Written by the FocusEventCallbacks built below, which receives this same state.
            State focused = (MutableState) focusedSlot;
            Object activeSlot = mutableProvider.rememberedValue();
            if (activeSlot == empty) {
                activeSlot = ComposerUtils.mutableStateOf(Boolean.FALSE);
                mutableProvider.updateRememberedValue(activeSlot);
            }
            MutableState active = (MutableState) activeSlot;
            // Resolved again on every execution and compared with changed below, so the key and
            // click handlers are rebuilt when the current program switches.
            IptvProgram program = CurrentProgram.currentProgram(currentTime, currentProgram);
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier;
            Modifier base;
            // The requester is attached only to the outer row; base stays a plain Modifier for the
            // children, so the requester is not attached twice.
            if (focusRequester != null) {
                rowModifier = FocusRequesterModifierKt.focusRequester(companion, focusRequester);
                base = companion;
            } else {
                rowModifier = companion;
                base = rowModifier;
            }
            Modifier sized = ComposeCalls.height(
                    SizeKt.fillMaxWidth(rowModifier, 1.0F), 43);
            // 4 in this slot means focusRequester2 changed, so the focus-properties callback
            // capturing it must be rebuilt.
            int requesterChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object focusChange = mutableProvider.rememberedValue();
            if (requesterChanged != 0 || focusChange == empty) {
                focusChange = new FocusCallbacks(14, focusRequester2);
                mutableProvider.updateRememberedValue(focusChange);
            }
            Modifier withFocusChange = FocusPropertiesKt.focusProperties(sized, (Function1) focusChange);
            boolean modelChanged = mutableProvider.changedInstance(channelLogo);
            int channelBits = dirty & 0xe;
            // Rebuilt when the view model instance, the channel or supplier2 changes, since the
            // callback captures all three along with the focused state.
            boolean focusEventChanged = modelChanged | channelBits == 4 | (dirty1 & 0x380) == 256;
            Object focusEvent = mutableProvider.rememberedValue();
            if (focusEventChanged || focusEvent == empty) {
                focusEvent = new FocusEventCallbacks(channelLogo, model, supplier2, focused, 2);
                mutableProvider.updateRememberedValue(focusEvent);
            }
            Modifier withFocusEvent = FocusChangedModifierKt.onFocusChanged(withFocusChange, (Function1) focusEvent);
            // The bit tests pick out the currentTime, supplier and nextProgram slots; together
            // with the list, view model and resolved program these are everything
            // ChannelKeyHandler captures.
            boolean keyChanged = mutableProvider.changedInstance(currentProgram) | (dirty & 0x380) == 256
                    | (0x70000000 & dirty) == 536870912 | mutableProvider.changedInstance(channelLogo)
                    | (dirty & 0x1c00) == 2048 | mutableProvider.changed(program);
            Object keySlot = mutableProvider.rememberedValue();
            if (keyChanged || keySlot == empty) {
                // Shares the active MutableState with the click handler built below, so both see
                // one flag.
                ChannelKeyHandler keyHandler = new ChannelKeyHandler(currentProgram, supplier, currentTime, channelLogo,
                        nextProgram, program, active);
                mutableProvider.updateRememberedValue(keyHandler);
                keySlot = keyHandler;
            }
            Modifier withKeys = KeyInputModifierKt.onKeyEvent(withFocusEvent, (Function1) keySlot);
            // Rebuilt when the channel (channelBits) or composableFunction2 (the second slot of
            // dirty1) changes, or when the resolved program changes.
            boolean clickChanged = channelBits == 4 | (dirty1 & 0x70) == 32 | mutableProvider.changed(program);
            Object clickSlot = mutableProvider.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                ChannelClickCallbacks onClick = new ChannelClickCallbacks(composableFunction2, model, program, active, 0);
                mutableProvider.updateRememberedValue(onClick);
                clickSlot = onClick;
            }
            Modifier clickable = ComposeCalls.clickable(withKeys, null, (Function0) clickSlot, 15);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Children start at the left and are centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, mutableProvider, 48);
            int keyHash = Long.hashCode(mutableProvider.getCompositeKeyHashCode());
            CompositionLocalMap locals = mutableProvider.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(mutableProvider, clickable);
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            // A node is created on first insertion and reused afterwards; then the measure policy,
            // locals, key hash and modifier are set, and the node is closed by the matching
            // endNode.
            mutableProvider.startReusableNode();
            if (mutableProvider.getInserting()) {
                mutableProvider.createNode(constructor);
            } else {
                mutableProvider.useNode();
            }
            Function2 setPolicy = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(mutableProvider, setPolicy, rowPolicy);
            Function2 setLocals = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(mutableProvider, setLocals, locals);
            Function2 setHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids redundant updates.
            if (mutableProvider.getInserting() || !Intrinsics.areEqual(mutableProvider.rememberedValue(), keyHash)) {
                ComposerUtils.updateCompositeKeyHash(keyHash, mutableProvider, keyHash, setHash);
            }
            Function2 setModifier = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(mutableProvider, setModifier, materialized);
            // Built on base so the outer focus requester is not repeated; 126 wide and full
            // height.
            Modifier logoCell = SizeKt.fillMaxHeight(
                    ComposeCalls.width(base, 126), 1.0F);
            boolean isFocused = (Boolean) focused.getValue();
            long textColor = highlightColor;
            long cellColor;
            // The cell takes the highlight only when the row is both focused and active; otherwise
            // it uses the plain background.
            if (isFocused && isActive(active)) {
                cellColor = textColor;
            } else {
                cellColor = backgroundColor;
            }
            // The same 5 is used for the corner radius, the inner padding and the name's start
            // padding.
            float padding = 5;
            Modifier cellModifier = ComposeCalls.padding(
                    ComposeCalls.background(logoCell, cellColor, ComposeCalls.roundedCorner(padding)), padding);
            MeasurePolicy cellPolicy = RowKt.rowMeasurePolicy(start, centerVertically, mutableProvider, 48);
            int cellHash = Long.hashCode(mutableProvider.getCompositeKeyHashCode());
            CompositionLocalMap cellLocals = mutableProvider.getCurrentCompositionLocalMap();
            Modifier cellMaterialized = ComposedModifierKt.materializeModifier(mutableProvider, cellModifier);
            mutableProvider.startReusableNode();
            if (mutableProvider.getInserting()) {
                mutableProvider.createNode(constructor);
            } else {
                mutableProvider.useNode();
            }
            ComposerUtils.set(mutableProvider, setPolicy, cellPolicy);
            ComposerUtils.set(mutableProvider, setLocals, cellLocals);
            if (mutableProvider.getInserting() || !Intrinsics.areEqual(mutableProvider.rememberedValue(), cellHash)) {
                ComposerUtils.updateCompositeKeyHash(cellHash, mutableProvider, cellHash, setHash);
            }
            ComposerUtils.set(mutableProvider, setModifier, cellMaterialized);
            // The two branches use different group keys so the composer keeps them apart when a
            // logo appears or disappears.
            if (!StringsKt.isBlank(logoUrl)) {
                mutableProvider.startReplaceGroup(1215839725);
                ComposeCalls.asyncImage(logoUrl, completable,
                        ComposeCalls.height(ComposeCalls.width(base, 35), 28),
                        mutableProvider, dirty >> 15 & 0x380 | 0xc30);
            } else {
                mutableProvider.startReplaceGroup(1204103094);
            }
            mutableProvider.endReplaceGroup();
            String name = model.name;
            Modifier nameModifier = ComposeCalls.padding(base, padding, 0.0F, 0.0F, 0.0F, 14);
            // Focused and active gives black text; otherwise a disabled channel gets gray and an
            // enabled one keeps the highlight color set above.
            if ((Boolean) focused.getValue() && isActive(active)) {
                textColor = ComposeCalls.black;
            } else if (!enabled) {
                textColor = ComposeCalls.gray;
            }
            ComposeCalls.text(name, nameModifier, textColor, TextUnitKt.getSp(11), null, null, 0L, 2, 2, mutableProvider, 113249328, 112);
            // Closes the logo cell; the outer row node is still open.
            mutableProvider.endNode();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the program panel all the width left after the
            // 126-wide cell; a start padding of 4 separates the two.
            Modifier programsModifier = ComposeCalls.padding(
                    SizeKt.fillMaxHeight(new LayoutWeightElement(1.0F, true), 1.0F), 4, 0.0F, 0.0F,
                    0.0F, 14);
            // A box that aligns its content at top-start and does not pass minimum constraints
            // down.
            MeasurePolicy boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(mutableProvider.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = mutableProvider.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(mutableProvider, programsModifier);
            mutableProvider.startReusableNode();
            if (mutableProvider.getInserting()) {
                mutableProvider.createNode(constructor);
            } else {
                mutableProvider.useNode();
            }
            ComposerUtils.set(mutableProvider, setPolicy, boxPolicy);
            ComposerUtils.set(mutableProvider, setLocals, boxLocals);
            if (mutableProvider.getInserting() || !Intrinsics.areEqual(mutableProvider.rememberedValue(), boxHash)) {
                ComposerUtils.updateCompositeKeyHash(boxHash, mutableProvider, boxHash, setHash);
            }
            ComposerUtils.set(mutableProvider, setModifier, boxMaterialized);
            // The highlight flag is focused but not active, the opposite of the cell's condition,
            // so a focused row shows the highlight in only one place. The flags shift
            // currentProgram from slot 2 to slot 1 and nextProgram from slot 4 to slot 2, and keep
            // selectedChannel in slot 5. The program and the flag are left at 0, so the panel
            // compares them itself.
            ProgramInfoPanel.drawProgramInfo(currentProgram, nextProgram, program, (Boolean) focused.getValue() && !isActive(active),
                    selectedChannel, mutableProvider, dirty >> 3 & 0xe | dirty >> 6 & 0x70 | dirty & 0xe000);
            // Closes the program box and then the outer row, in reverse order of opening.
            mutableProvider.endNode();
            mutableProvider.endNode();
        } else {
            // Nothing changed, so the previous output is kept as it is.
            mutableProvider.skipToGroupEnd();
        }
        ScopeUpdateScope scope = mutableProvider.endRestartGroup();
        // When non-null, the restarter recomposes channelItem with the same arguments and the
        // original change bits after state it read changes.
        if (scope != null) {
            scope.updateScope(new ChannelItemRestarter(model, currentProgram, currentTime, nextProgram, selectedChannel,
                    channelLogo, enabled, completable, focusRequester, supplier, focusRequester2, composableFunction2,
                    supplier2, changed));
        }
    }

    /**
     * Unboxes the active flag; reading it inside composition subscribes the caller to its changes.
     */
    public static final boolean isActive(MutableState mutableComposeState) {
        return ((Boolean) mutableComposeState.getValue()).booleanValue();
    }

    /**
     * Draws a 32-high row: on the left a 126-wide focusable "Return to Now" button, on the right a
     * weighted BoxWithConstraints whose content is built from liveTvState.
     */
    public static final void returnToNowBar(final LiveTvState liveTvState, final ChannelViewModel channelViewModel, final FocusRequester focusRequester, final Function0 supplier, final FocusRequester focusRequester2, final boolean hasChannels, Composer mutableProvider, final int changed) {
        mutableProvider.startRestartGroup(-1106517215);
        int dirty;
        // A slot is compared only when the caller left it 0. For example, channelList passes 0x180
        // for focusRequester, so changed is never called for it and the slot already counts as
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (mutableProvider.changedInstance(liveTvState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= mutableProvider.changedInstance(channelViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= mutableProvider.changed(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= mutableProvider.changedInstance(supplier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= mutableProvider.changed(focusRequester2) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= mutableProvider.changed(hasChannels) ? 131072 : 65536;
        }
        // The mask covers the force bit and the low bits of the six slots; the body is skipped
        // only when all six are unchanged.
        if (mutableProvider.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier barModifier = ComposeCalls.height(
                    SizeKt.fillMaxWidth(companion, 1.0F), 32);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, mutableProvider, 48);
            int rowHash = Long.hashCode(mutableProvider.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = mutableProvider.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(mutableProvider, barModifier);
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            mutableProvider.startReusableNode();
            if (mutableProvider.getInserting()) {
                mutableProvider.createNode(constructor);
            } else {
                mutableProvider.useNode();
            }
            Function2 setPolicy = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(mutableProvider, setPolicy, rowPolicy);
            Function2 setLocals = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(mutableProvider, setLocals, rowLocals);
            Function2 setHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (mutableProvider.getInserting() || !Intrinsics.areEqual(mutableProvider.rememberedValue(), rowHash)) {
                ComposerUtils.updateCompositeKeyHash(rowHash, mutableProvider, rowHash, setHash);
            }
            Function2 setModifier = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(mutableProvider, setModifier, rowMaterialized);
            Object focusedSlot = mutableProvider.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusedSlot == empty) {
                focusedSlot = ComposerUtils.mutableStateOf(Boolean.FALSE);
                mutableProvider.updateRememberedValue(focusedSlot);
            }
            // Written by the focus-change callback below; it drives the button's background and
            // text color.
            MutableState focused = (MutableState) focusedSlot;
            Modifier buttonBase = FocusRequesterModifierKt.focusRequester(ComposeCalls.width(companion, 126),
                    focusRequester);
            // Rebuilt when hasChannels (the sixth slot, 131072) or focusRequester2 (the fifth
            // slot, 16384) changes, since NowButtonFocusHandler captures both.
            int focusHandlerChanged = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object focusSlot = mutableProvider.rememberedValue();
            if (focusHandlerChanged != 0 || focusSlot == empty) {
                focusSlot = new NowButtonFocusHandler(hasChannels, focusRequester2);
                mutableProvider.updateRememberedValue(focusSlot);
            }
            Modifier withFocusChange = FocusPropertiesKt.focusProperties(buttonBase, (Function1) focusSlot);
            // Only supplier, in the fourth slot, feeds the key callback.
            int keyHandlerChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object keySlot = mutableProvider.rememberedValue();
            if (keyHandlerChanged != 0 || keySlot == empty) {
                keySlot = new KeyCallbacks(0, supplier);
                mutableProvider.updateRememberedValue(keySlot);
            }
            Modifier withKeys = KeyInputModifierKt.onKeyEvent(withFocusChange, (Function1) keySlot);
            // Created once with no keys, because the focused state it captures is itself
            // remembered and never replaced.
            Object focusEventSlot = mutableProvider.rememberedValue();
            if (focusEventSlot == empty) {
                focusEventSlot = new StateCallbacks(focused, 7);
                mutableProvider.updateRememberedValue(focusEventSlot);
            }
            // The rounded background appears only while focused; otherwise it is transparent.
            Modifier withBackground = ComposeCalls.background(
                    FocusChangedModifierKt.onFocusChanged(withKeys, (Function1) focusEventSlot),
                    ((Boolean) focused.getValue()).booleanValue() ? backgroundColor : ComposeCalls.transparent, ComposeCalls.roundedCorner(5));
            boolean modelChanged = mutableProvider.changedInstance(channelViewModel);
            Object clickSlot = mutableProvider.rememberedValue();
            // Rebuilt whenever the view model instance changes, since the click callback captures
            // it.
            if (modelChanged || clickSlot == empty) {
                clickSlot = new ClickCallbacks(channelViewModel, 0);
                mutableProvider.updateRememberedValue(clickSlot);
            }
            Modifier buttonModifier = ComposeCalls.padding(
                    ComposeCalls.clickable(withBackground, null, (Function0) clickSlot, 15), 8, 6);
            MeasurePolicy boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(mutableProvider.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = mutableProvider.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(mutableProvider, buttonModifier);
            mutableProvider.startReusableNode();
            if (mutableProvider.getInserting()) {
                mutableProvider.createNode(constructor);
            } else {
                mutableProvider.useNode();
            }
            ComposerUtils.set(mutableProvider, setPolicy, boxPolicy);
            ComposerUtils.set(mutableProvider, setLocals, boxLocals);
            if (mutableProvider.getInserting() || !Intrinsics.areEqual(mutableProvider.rememberedValue(), boxHash)) {
                ComposerUtils.updateCompositeKeyHash(boxHash, mutableProvider, boxHash, setHash);
            }
            ComposerUtils.set(mutableProvider, setModifier, boxMaterialized);
            // The label switches to the highlight color while the button is focused.
            ComposeCalls.text("Return to Now", null, ((Boolean) focused.getValue()).booleanValue() ? highlightColor : labelColor,
                    TextUnitKt.getSp(11), null, null, 0L, 0, 0, mutableProvider, 3078, 498);
            mutableProvider.endNode();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // rememberComposableLambda keeps one lambda instance under a fixed key across
            // recompositions while updating the liveTvState it captures; the weight and start
            // padding of 4 give the box the rest of the row.
            ComposeCalls.boxWithConstraints(ComposeCalls.padding(new LayoutWeightElement(1.0F, true), 4, 0.0F, 0.0F, 0.0F,
                    14), null, (Function3) ComposerUtils.rememberComposableLambda(326108251, new ContentLambdas(3, liveTvState), mutableProvider),
                    mutableProvider, 3072);
            // Closes the bar's row after the button box and the constraints box.
            mutableProvider.endNode();
        } else {
            mutableProvider.skipToGroupEnd();
        }
        ScopeUpdateScope scope = mutableProvider.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReturnToNowRestarter(liveTvState, channelViewModel, focusRequester, supplier, focusRequester2,
                    hasChannels, changed));
        }
    }

    /**
     * Builds the guide column: it filters the visible channels, launches a focus effect and a
     * scroll effect, keeps a ticking clock, then emits the Return to Now bar, an empty-list
     * message when needed, and a lazy list of channels.
     */
    public static final void channelList(final LiveTvState state, final ChannelViewModel model, final LazyListState list, final String newChannel, ImageLoader imageLoader, FocusRequester guideFocus, final boolean focusRequested, final Function0 onFocusRequested, final Function0 onCategories, final Function2 onOpen, final Function0 onFocused, Composer provider, int changed) {
        // Read before the group starts; it feeds both the filter cache and the empty-list message.
        String query = state.query;
        provider.startRestartGroup(1697610900);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (provider.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= provider.changedInstance(model) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= provider.changed(list) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= provider.changed(newChannel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= provider.changedInstance(imageLoader) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= provider.changed(guideFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= provider.changed(focusRequested) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= provider.changedInstance(onFocusRequested) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= provider.changedInstance(onCategories) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= provider.changedInstance(onOpen) ? 536870912 : 268435456;
        }
        // The eleventh parameter does not fit in dirty, and it is always compared because no
        // caller bits are checked for it.
        int dirty1 = provider.changedInstance(onFocused) ? 4 : 2;
        if (provider.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            ChannelGroups groups = state.snapshot;
            List channels = groups.catalog.channels;
            Set favoriteIds = groups.favorites;
            List groupList = groups.recent;
            String selectedGroup = state.category;
            // Compared with equals, so a new but equal channel list or favorite set does not
            // trigger filtering again.
            boolean channelsChanged = provider.changed(channels) | provider.changed(favoriteIds);
            boolean filterChanged = provider.changed(groupList) | channelsChanged | provider.changed(selectedGroup)
                    | provider.changed(query);
            Object visibleSlot = provider.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The filtered list is recomputed only when channels, favorites, recent groups, the
            // category or the query changes; a change to any other field of state alone keeps the
            // cached list.
            if (filterChanged || visibleSlot == empty) {
                visibleSlot = state.visibleChannels();
                provider.updateRememberedValue(visibleSlot);
            }
            List visible = (List) visibleSlot;
            // Passed as the key to launchedEffect, so the focus effect is tied to the
            // focusRequested value.
            Boolean focusKey = focusRequested;
            boolean effectInputsChanged = (0x380000 & dirty) == 1048576 | provider.changedInstance(visible) | provider.changedInstance(state);
            int listBits = dirty & 0x380;
            int guideFocusBits = dirty & 0x70000;
            // Rebuilt when onFocusRequested (seventh slot), focusRequested (eighth slot), the
            // visible list, state, the list state or guideFocus changes.
            boolean focusEffectChanged = (dirty & 0x1c00000) == 8388608
                    | (effectInputsChanged | listBits == 256 | guideFocusBits == 131072);
            Object focusEffect = provider.rememberedValue();
            if (focusEffectChanged || focusEffect == empty) {
                focusEffect = new FocusEffect(focusRequested, visible, list, guideFocus, onFocusRequested, state, null);
                provider.updateRememberedValue(focusEffect);
            }
            ComposerUtils.launchedEffect(provider, (Function2) focusEffect, focusKey);
            // A fresh key object restarts the scroll effect whenever the visible list changes
            boolean visibleChanged = provider.changed(visible);
            Object scrollKey = provider.rememberedValue();
            if (visibleChanged || scrollKey == empty) {
                scrollKey = new Object();
                provider.updateRememberedValue(scrollKey);
            }
            // Rebuilt when the list state (third slot), the visible list or the view model
            // changes, since ScrollEffect captures all three.
            boolean scrollChanged = listBits == 256 | provider.changedInstance(visible) | provider.changedInstance(model);
            Object scrollSlot = provider.rememberedValue();
            if (scrollChanged || scrollSlot == empty) {
                scrollSlot = new ScrollEffect(list, visible, model, null);
                provider.updateRememberedValue(scrollSlot);
            }
            Function2 scrollEffect = (Function2) scrollSlot;
            int shifted = dirty >> 3;
            // Moves the LazyListState's change bits from slot 3 to slot 2, where lazyColumn
            // expects them.
            int listFlags = shifted & 0x70;
            ComposerUtils.launchedEffect(scrollKey, list, scrollEffect, provider);
            // The starting value for produceState; the remembered producer, created once, updates
            // clock from there.
            Long now = System.currentTimeMillis();
            Object tickerSlot = provider.rememberedValue();
            if (tickerSlot == empty) {
                tickerSlot = new SecondTicker(2, null);
                provider.updateRememberedValue(tickerSlot);
            }
            // The returned State is a stable object whose value changes, so rows that read it
            // recompose as it updates.
            State clock = SnapshotStateKt.produceState(now, (Function2) tickerSlot, provider, 0);
            Object requesterSlot = provider.rememberedValue();
            if (requesterSlot == empty) {
                // Remembered once so the Return to Now button and the list content share one
                // requester across recompositions.
                requesterSlot = new FocusRequester();
                provider.updateRememberedValue(requesterSlot);
            }
            FocusRequester nowFocus = (FocusRequester) requesterSlot;
            // The column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), provider, 0);
            int columnHash = Long.hashCode(provider.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = provider.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(provider, companion);
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            provider.startReusableNode();
            if (provider.getInserting()) {
                provider.createNode(constructor);
            } else {
                provider.useNode();
            }
            ComposerUtils.set(provider, ComposerUtils.SET_MEASURE_POLICY, columnPolicy);
            ComposerUtils.set(provider, ComposerUtils.SET_LOCALS, columnLocals);
            Function2 setHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (provider.getInserting() || !Intrinsics.areEqual(provider.rememberedValue(), columnHash)) {
                ComposerUtils.updateCompositeKeyHash(columnHash, provider, columnHash, setHash);
            }
            ComposerUtils.set(provider, ComposerUtils.SET_MODIFIER, columnMaterialized);
            // Flags forward state and model in their own slots and mark nowFocus as static with
            // 0x180. They move onCategories from slot 9 to slot 4 and guideFocus from slot 6 to
            // slot 5. hasChannels is left at 0, so the bar compares it itself.
            returnToNowBar(state, model, nowFocus, onCategories, guideFocus, !visible.isEmpty(), provider,
                    dirty & 0xe | 0x180 | dirty & 0x70 | dirty >> 15 & 0x1c00 | shifted & 0xe000);
            if (visible.isEmpty()) {
                provider.startReplaceGroup(1198601450);
                // A non-blank query gives "No matching channels"; otherwise the selected group is
                // empty. The bar above still shows, with hasChannels false.
                ComposeCalls.text(!StringsKt.isBlank(query) ? "No matching channels" : "No channels in this group",
                        ComposeCalls.padding(companion, 24), labelColor, 0L, null, null, 0L, 0, 0,
                        provider, 432, 504);
            } else {
                provider.startReplaceGroup(1192794840);
            }
            provider.endReplaceGroup();
            // Puts 4 units of space between list items.
            Arrangement.HorizontalOrVertical spacing = ComposeCalls.spacedBy(4);
            // The content builder is rebuilt when any value it captures changes: onOpen, the
            // visible list, state, the clock, the view model, newChannel, the image loader,
            // guideFocus, onCategories or onFocused.
            boolean contentChanged = (0x70000000 & dirty) == 536870912 | (provider.changedInstance(visible) | provider.changedInstance(state)
                    | provider.changed(clock) | provider.changedInstance(model) | (dirty & 0x1c00) == 2048 | provider.changedInstance(imageLoader)
                    | guideFocusBits == 131072 | (0xe000000 & dirty) == 67108864 | (dirty1 & 0xe) == 4);
            Object contentSlot = provider.rememberedValue();
            if (contentChanged || contentSlot == empty) {
                ChannelListContent content = new ChannelListContent(visible, state, clock, model, newChannel,
                        imageLoader, guideFocus, onCategories, nowFocus, onOpen, onFocused);
                provider.updateRememberedValue(content);
                contentSlot = content;
            }
            ComposeCalls.lazyColumn(null, list, null, spacing, null, null, false, null, (Function1) contentSlot, provider,
                    listFlags | 0x6000);
            // Closes the column opened before the bar.
            provider.endNode();
        } else {
            provider.skipToGroupEnd();
        }
        ScopeUpdateScope scope = provider.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelListRestarter(state, model, list, newChannel, imageLoader, guideFocus, focusRequested,
                    onFocusRequested, onCategories, onOpen, onFocused, changed));
        }
    }

    public static final long getLabelColor() {
        return labelColor;
    }

    /** Formats an epoch-millisecond timestamp as a local clock time. */
    public static final String formatTime(long millis) {
        // The system zone is read on each call, so a change of time zone applies to the next call.
        // For example, 0 in a UTC zone with an English locale gives "12:00 AM".
        String str = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(timeFormatter);
        return str;
    }
}
