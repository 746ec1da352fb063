/*
 * Draws the Compose overlay of a live TV player. playbackDetails drives the rest: it shifts a
 * produced clock back by any buffered reserve, finds the current and next programs, and lays out
 * scrims, a header, an optional channelSwitcher and a bottom block with programProgress and, when
 * visible, trackSettingsSheet. channelSwitcher stacks three channelRow entries that each draw a
 * channelLogo. trackSettingsSheet is built from textButton and toggleSwitch and labels two buttons
 * from the player's selected tracks via getTrackLabels. Each composable opens a restart group, may
 * skip its body when no argument changed, and registers itself for re-invocation.
 */
package app.guide;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.ui.compose.ComposeCalls;

import androidx.compose.ui.unit.TextUnitKt;

import app.collections.ArrayUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerUtils;
import java.lang.Object;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.painter.Painter;

import app.iptv.CurrentProgram;
import coil3.ImageLoader;

import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LivePlaybackState;

import kotlin.Result;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.ranges.RangesKt;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import app.media.session.DrawableFactory;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;

import app.player.PlaybackControls;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.text.StringsKt;

import kotlin.text.CharsKt;

import app.timeshift.TimeShiftDiagnostics;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import app.ui.common.ComposableRestart;

import app.ui.compose.FontSets;
import app.ui.compose.ValueCallbackAdapter;

import kotlin.collections.ArraysKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import app.ui.modifier.ModifierFactory;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.ui.tasks.ActionDispatcher;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.dispatch2.ComposerUtils;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.tasks.LayoutDefaults;
import org.daldano.androidtv.R;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement;

import app.ui.text.InitialsTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import ui.compose.ComposeBlockLambda;
import ui.compose.TrackSettingsLambda;

public abstract class TrackSelectionUi {
    /**
     * Tint of the small leading dot that textButton draws in destructive style while that button
     * is not focused; a focused button switches the dot to onAccent.
     */
    public static final long iconTintColor = ColorKt.Color(4293216315L);
    /**
     * Fill behind an unfocused toggleSwitch and behind an unfocused non-destructive textButton.
     * Focus replaces it with the accent color in both.
     */
    public static final long dimmedColor = ColorKt.Color(3760069142L);
    /**
     * Tile color behind every channelLogo, whether the tile ends up showing a loaded image or the
     * remembered initials.
     */
    public static final long panelBackground = ColorKt.Color(4282001950L);

    /**
     * Row of transport and track buttons shown under the program info. The argument i packs three
     * changed-flag bits per argument, with slots numbered from 0 in parameter order and the lowest
     * bit used as a force flag. Each slot the caller left unset is filled from composer.changed,
     * so the body can be skipped when nothing it reads has changed.
     */
    public static final void trackSettingsSheet(LivePlaybackState playback, boolean visible, Player player,
                                                FocusRequester initialFocus, PlaybackControls controls,
                                                Modifier modifier, Composer composer, int i) {
        String error = playback.error;
        // The restart group key is fixed for this function, so the composer can match this call's
        // stored slots across recompositions.
        composer.startRestartGroup(132897967);
        // The playback slot is always compared. The later slots are compared only when the caller
        // left them unset in i; a caller can pre-mark them as unchanged or static.
        int i1 = (composer.changed(playback) ? 4 : 2) | i;
        if ((i & 0x30) == 0) {
            i1 |= composer.changed(visible) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(player) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composer.changed(initialFocus) ? 2048 : 1024;
        }
        int i2 = (i & 0x6000) == 0 ? i1 | (composer.changed(controls) ? 16384 : 8192) : i1;
        // The body runs unless each tracked argument is flagged unchanged and the force bit is
        // clear. Otherwise skipToGroupEnd keeps the previously emitted output in place.
        if (composer.shouldExecute((0x12493 & i2) != 74898, i2 & 1)) {
            // Fallback texts substituted into the two track buttons when no label is known for the
            // selected audio track or the selected text track.
            String stringResource = StringResources_androidKt.stringResource(R.string.track_settings_choose_audio_desc, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.track_settings_choose_video_desc, composer, 0);
            boolean changedPlayer = composer.changed(player);
            Object rememberedValue = composer.rememberedValue();
            Object emptyUpdateMarker = Composer.Companion.getEmpty();
            // Track labels are recomputed only on first composition or when the player argument
            // compares as changed. A null player yields a null pair, which leaves both fallbacks
            // in use.
            if (changedPlayer || rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(player != null ? getTrackLabels(player) : null);
                composer.updateRememberedValue(rememberedValue);
            }
            State overlay = (MutableState) rememberedValue;
            // The callback is rebuilt when either the overlay state object or the player instance
            // changes, so it never holds an older player than the one being shown.
            boolean changedInstance = composer.changed(overlay) | composer.changedInstance(player);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ActionDispatcher(player, overlay, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Registered as a disposable effect keyed on player, so it is disposed and run again
            // whenever the player argument is replaced.
            ComposerUtils.disposableEffect(player, (Function1) rememberedValue2, composer);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Horizontal row with 10 between children, centred vertically and spanning the full
            // width of the caller's modifier.
            MeasurePolicy layout = ComposerUtils.rowMeasurePolicy(ComposeCalls.spacedBy(10), centerVertically, composer, 54);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            // Opens the row's layout node. The node is created on first insertion and reused
            // afterwards, then given its measure policy, composition locals, composite key hash
            // and materialized modifier. The key hash is written only when inserting or when it
            // differs from the stored one. The matching endNode after the children closes the
            // node, and every layout node below follows the same sequence.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, layout);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier1);
            // The first button takes initialFocus. It reads reconnect while playback has an error
            // and jump-to-live-edge otherwise; both labels invoke controls.onPrimary. The trailing
            // default mask 8 leaves destructive at its default false.
            textButton(StringResources_androidKt.stringResource(error == null ? R.string.track_settings_live_edge : R.string.track_settings_reconnect, composer, 0),
                    (Function0) controls.onPrimary,
                    FocusRequesterModifierKt.focusRequester(Modifier.Companion, initialFocus), false, composer, 0, 8);
            // Retry appears only while there is an error. Each optional child sits in a
            // replaceable group with its own key, and the empty branch opens a group too, so later
            // groups keep their positions when the condition flips.
            if (error != null) {
                composer.startReplaceableGroup(-1851796904);
                textButton(StringResources_androidKt.stringResource(R.string.transport_retry, composer, 0), (Function0) controls.onRetry, null, false, composer, 0, 12);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endReplaceableGroup();
            // With buffer protection on, the pause button is drawn in destructive style:
            // upper-case, larger and outlined. Flag 3072 marks that argument static, and mask 4
            // defaults the modifier.
            if (playback.bufferProtection) {
                composer.startReplaceableGroup(-1851793004);
                textButton(StringResources_androidKt.stringResource(R.string.transport_live_edge_pause, composer, 0), (Function0) controls.onPause, null, true, composer, 3072, 4);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endReplaceableGroup();
            // A layout weight must be positive. With the constant 1.0 this check never throws.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes all leftover width, pushing the diagnostics, track and
            // toggle controls to the row's end edge.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            // The diagnostics button is shown only while time-shift diagnostics exist on the
            // playback state.
            if (playback.timeShift != null) {
                composer.startReplaceableGroup(-1851787453);
                textButton(StringResources_androidKt.stringResource(R.string.timeshift_diagnostics, composer, 0), (Function0) controls.onDiagnostics, null, false, composer, 0, 12);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endReplaceableGroup();
            // The audio label is the first element of the remembered pair, track type 1. A null
            // pair or a null label keeps the fallback description.
            Pair pair = (Pair) overlay.getValue();
            if (pair != null) {
                String first = (String) pair.getFirst();
                if (first != null) {
                    stringResource = first;
                }
            }
            textButton(StringResources_androidKt.stringResource(R.string.track_settings_choose_audio, new Object[]{stringResource}, composer, 0),
                    (Function0) controls.onChooseAudio, null, false, composer, 0, 12);
            // The second element comes from track type 3, the text track, and this button invokes
            // controls.onChooseSubtitles.
            Pair pair2 = (Pair) overlay.getValue();
            if (pair2 != null) {
                String second = (String) pair2.getSecond();
                if (second != null) {
                    stringResource2 = second;
                }
            }
            textButton(StringResources_androidKt.stringResource(R.string.track_settings_choose_video, new Object[]{stringResource2}, composer, 0),
                    (Function0) controls.onChooseSubtitles, null, false, composer, 0, 12);
            // Shifting by 3 moves visible's change bits from slot 1 of this function into slot 0
            // of toggleSwitch, so the toggle can skip when visible is unchanged.
            toggleSwitch(visible, (Function0) controls.onToggle, composer, i2 >> 3 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read inside may change later. The
        // registered lambda re-invokes this function with the same arguments and the original
        // flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TrackSettingsLambda(playback, visible, player, initialFocus, controls, modifier, i));
        }
    }

    /**
     * Round 38-unit toggle button whose icon and content description switch with visible. It keeps
     * its own focus flag to pick colors.
     */
    public static final void toggleSwitch(boolean visible, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(1401060508);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changed(visible) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 covers the force bit and the unchanged bits of both arguments; the body is
        // skipped only when both arguments are flagged unchanged.
        if (composer.shouldExecute((i1 & 0x13) != 18, i1 & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object emptyUpdateMarker = Composer.Companion.getEmpty();
            // Remembered once with no keys, so the focus flag survives recompositions until this
            // toggle leaves the composition, and starts false.
            if (rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState focused = (MutableState) rememberedValue;
            Modifier.Companion companion = Modifier.Companion;
            Modifier size = ComposeCalls.size(companion, 38);
            Object rememberedValue2 = composer.rememberedValue();
            // The adapter built over the focus flag serves as the focus-change callback. It is
            // remembered once, so the modifier chain receives the same instance each time.
            if (rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ValueCallbackAdapter(focused, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The focus callback comes before background and clickable in the chain. The focus
            // flag selects an accent fill or dimmedColor inside a circle, and clickable runs
            // onClick.
            Modifier clickable = ComposeCalls.clickable(ComposeCalls.background(FocusChangedModifierKt.onFocusChanged(size,
                    (Function1) rememberedValue2), ((Boolean) focused.getValue()).booleanValue() ? PlayerTheme.accent : dimmedColor,
                    RoundedCornerShapeKt.getCircleShape()), null, onClick, 15);
            MeasurePolicy measurePolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, measurePolicy);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier1);
            // Tint precedence is focused first (onAccent), then visible (accent), then
            // primaryText. The painter and content description resources both flip with visible.
            ComposeCalls.icon(PainterResources_androidKt.painterResource(visible ? 2131230986 : 2131230987, composer, 0),
                    StringResources_androidKt.stringResource(visible ? 2131886812 : 2131886793, composer, 0),
                    ComposeCalls.size(companion, 18),
                    ((Boolean) focused.getValue()).booleanValue() ? PlayerTheme.onAccent : visible ? PlayerTheme.accent : PlayerTheme.primaryText,
                    composer, 384, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OverlayContent(visible, onClick, i));
        }
    }

    /**
     * One 46-unit-high entry of the channel switcher: the logo, the upper-cased name and, when
     * known, the title of the program airing at now.
     */
    public static final void channelRow(IptvChannel channel, Map programs, long now, ImageLoader imageLoader, boolean selected,
                                        Composer composer, int i) {
        composer.startRestartGroup(-1094813035);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changed(channel) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(programs) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changed(now) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composer.changedInstance(imageLoader) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i1 |= composer.changed(selected) ? 16384 : 8192;
        }
        // Skipped only when all five argument slots are flagged unchanged and the force bit is
        // clear.
        if (composer.shouldExecute((i1 & 0x2493) != 9362, i1 & 1)) {
            // A channel with no entry in programs is treated as having an empty schedule, so
            // currentProgram receives an empty list rather than null.
            List list = (List) programs.get(channel.id);
            IptvProgram program = CurrentProgram.currentProgram(now, list == null ? CollectionsKt.emptyList() : list);
            String title = program != null ? program.title : null;
            Modifier.Companion companion = Modifier.Companion;
            // Selected rows fill with primaryText and other rows with a fixed translucent color,
            // each with corners rounded by 8.
            Modifier background = ComposeCalls.background(ComposeCalls.height(SizeKt.fillMaxWidth(companion,
                    1.0F), 46), selected ? PlayerTheme.primaryText : ColorKt.Color(3860469267L), ComposeCalls.roundedCorner(8));
            float padding = 10;
            // Horizontal padding of 10; the same value is reused as the gap on the logo's right
            // side.
            Modifier padded = ComposeCalls.padding(background, padding, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = ComposerUtils.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, measurePolicySetter, rowPolicy);
            Function2 localMapSetter = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(composer, localMapSetter, localPhase);
            Function2 keySetter = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, keySetter);
            }
            Function2 modifierSetter = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(composer, modifierSetter, modifier1);
            // i1 & 0xe forwards channel's bits. 0xd80 marks size and modifier as static, because
            // both are literals here. i1 >> 6 & 0x70 moves imageLoader's bits from slot 3 of this
            // function to slot 1 of channelLogo.
            channelLogo(channel, imageLoader, 28, ComposeCalls.padding(companion, 0.0F, 0.0F, padding, 0.0F, 11), composer,
                    i1 & 0xe | 0xd80 | i1 >> 6 & 0x70);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The text column takes all the width left after the logo and its gap.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ComposerUtils.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hash1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, columnPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase1);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                ComposerUtils.updateCompositeKeyHash(hash1, composer, hash1, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier2);
            String name = channel.name.toUpperCase(Locale.ROOT);
            // The name is 11sp when it stands alone and shrinks to 9sp when a program title
            // appears below it, with 1sp letter spacing. Selected rows use a fixed name color
            // instead of secondaryText.
            ComposeCalls.text(name, null, selected ? ColorKt.Color(4285226572L) : PlayerTheme.secondaryText,
                    title == null ? TextUnitKt.getSp(11) : TextUnitKt.getSp(9), FontWeight.Companion.getBold(),
                    null, TextUnitKt.getSp(1), 1, 2, composer, 114843648, 34);
            // The title line appears only when a current program was found.
            if (title != null) {
                composer.startReplaceableGroup(668642678);
                ComposeCalls.text(title, null, selected ? PlayerTheme.onAccent : PlayerTheme.primaryText, TextUnitKt.getSp(11),
                        FontWeight.Companion.getNormal(), null, 0L, 1, 2, composer, 113273856, 98);
            } else {
                composer.startReplaceableGroup(-764687341);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // The two endNode calls close the text column first and then the outer row, in reverse
            // of how they were opened.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PanelContent(channel, programs, now, imageLoader, selected, i));
        }
    }

    /**
     * Fixed 200-wide column holding an up icon, the previous, current and next channels from
     * navigation, and a down icon, spaced 6 apart and centred.
     */
    public static final void channelSwitcher(Triple navigation, Map programs, long now, ImageLoader imageLoader, Modifier modifier,
                                             Composer composer, int i) {
        composer.startRestartGroup(1989688850);
        // Unlike the other slots, programs and now are compared unconditionally, whatever the
        // caller set for them in i.
        int i1 = ((i & 6) == 0 ? (composer.changed(navigation) ? 4 : 2) | i : i) | (composer.changedInstance(programs) ? 32 : 16)
                | (composer.changed(now) ? 256 : 128);
        int i2 = ((i & 0xc00) == 0 ? i1 | (composer.changedInstance(imageLoader) ? 2048 : 1024) : i1)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            Modifier width = ComposeCalls.width(modifier, 200);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ComposerUtils.columnMeasurePolicy(ComposeCalls.spacedBy(6), centerHorizontally, composer, 54);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, width);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, columnPolicy);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier1);
            Painter upIcon = PainterResources_androidKt.painterResource(2131230959, composer, 0);
            String upDescription = StringResources_androidKt.stringResource(2131886637, composer, 0);
            float iconSize = 18;
            Modifier.Companion companion = Modifier.Companion;
            Modifier upSize = ComposeCalls.size(companion, iconSize);
            long tint = PlayerTheme.primaryText;
            ComposeCalls.icon(upIcon, upDescription, upSize, tint, composer, 3456, 0);
            // navigation is read as (previous, current, next), and only the middle row is drawn
            // selected.
            IptvChannel previous = (IptvChannel) navigation.getFirst();
            // Shared flags for the three rows. The bits for programs, now and imageLoader pass
            // through unmasked, because those arguments sit in the same slots of channelRow.
            // 0x6000 marks selected as static, since each call passes a literal. The channel slot
            // is left zero, so each row compares its own channel.
            int rowFlags = i2 & 0x70 | 0x6000 | i2 & 0x380 | i2 & 0x1c00;
            channelRow(previous, programs, now, imageLoader, false, composer, rowFlags);
            channelRow((IptvChannel) navigation.getSecond(), programs, now, imageLoader, true, composer, rowFlags);
            channelRow((IptvChannel) navigation.getThird(), programs, now, imageLoader, false, composer, rowFlags);
            ComposeCalls.icon(PainterResources_androidKt.painterResource(2131230958, composer, 0), StringResources_androidKt.stringResource(2131886634, composer, 0),
                    ComposeCalls.size(companion, iconSize), tint, composer, 3456, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentFunction(navigation, programs, now, imageLoader, modifier, i));
        }
    }

    /**
     * Square tile of side size with corner radius size / 6, showing the logo image or, when the
     * logo string is blank, the channel's initials. For example, size 28 gives a radius of about
     * 4.67 and a 22-unit image, and size 48 gives 8 and 42.
     */
    public static final void channelLogo(IptvChannel channel, ImageLoader imageLoader, float size, Modifier modifier, Composer composer,
                                         int i) {
        composer.startRestartGroup(1530950426);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changed(channel) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(imageLoader) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changed(size) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Mask 0x493 covers the force bit and all four argument slots; the body is skipped only
        // when every slot is flagged unchanged.
        if (composer.shouldExecute((i1 & 0x493) != 1170, i1 & 1)) {
            Modifier sized = ComposeCalls.size(modifier, size);
            // inset is both the radius divisor and the amount the image is shrunk, so a margin of
            // the tile color shows around a loaded logo.
            float inset = 6;
            Shape shape = ComposeCalls.roundedCorner(size / inset);
            Modifier background = ComposeCalls.background(sized, panelBackground, shape);
            MeasurePolicy measurePolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, measurePolicy);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier1);
            String logoUrl = channel.logo;
            String name = channel.name;
            // Any non-blank logo string is handed to asyncImage with the caller's imageLoader; the
            // image is drawn smaller than the tile by inset.
            if (!StringsKt.isBlank(logoUrl)) {
                composer.startReplaceableGroup(894192066);
                ComposeCalls.asyncImage(channel.logo, imageLoader, ComposeCalls.size(Modifier.Companion, size - inset),
                        composer, i1 << 3 & 0x380 | 0x30);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(894423698);
                // Initials are remembered and recomputed only when the name changes.
                boolean changedName = composer.changed(name);
                Object rememberedValue = composer.rememberedValue();
                if (changedName || rememberedValue == Composer.Companion.getEmpty()) {
                    // Initials from up to two words that start with a letter or digit
                    Iterable parts = StringsKt.split(name, new char[]{' ', '-', '_', '|', ':', '.'}, false, 0);
                    // Keeps split pieces whose first character is a letter or digit. Empty pieces
                    // from adjacent separators are dropped: "BBC - One" splits into "BBC", "", "",
                    // "One" and keeps "BBC" and "One".
                    ArrayList words = new ArrayList<>();
                    for (Object part : parts) {
                        String word = (String) part;
                        Character firstChar;
                        if (word.length() == 0) {
                            firstChar = null;
                        } else {
                            firstChar = word.charAt(0);
                        }
                        if (firstChar != null && Character.isLetterOrDigit(firstChar.charValue())) {
                            words.add(part);
                        }
                    }
                    // Only the first two kept words are mapped through InitialsTransform and
                    // concatenated with no separator; the limit -1 means the joined text is never
                    // truncated.
                    String initials = CollectionsKt.joinToString(CollectionsKt.take(words, 2), "", "", "", -1, "...", new InitialsTransform(28));
                    // Fallback when no piece qualifies: the first character of the trimmed name,
                    // upper-cased in the root locale. "(News)" yields "(", and an empty or blank
                    // name yields an empty string.
                    if (initials.length() == 0) {
                        initials = StringsKt.take(StringsKt.trim((CharSequence) name).toString(), 1).toUpperCase(Locale.ROOT);
                    }
                    rememberedValue = initials;
                    composer.updateRememberedValue(rememberedValue);
                }
                String initials = (String) rememberedValue;
                long color = PlayerTheme.accent;
                // The font size scales with the tile: 0.42 × 28 gives 11.76 and 0.42 × 48 gives
                // 20.16.
                long fontSize = TextUnitKt.pack(4294967296L, 0.42F * size);
                FontFamily family = FontSets.secondaryFontFamily;
                ComposeCalls.text(initials, null, color, fontSize, FontWeight.Companion.getExtraBold(), family, 0L, 1, 0, composer, 12804480, 322);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HeaderContent(channel, imageLoader, size, modifier, i));
        }
    }

    /**
     * Pill-shaped 38-high button whose look depends on focus and on destructive. rawChanged holds
     * default markers: bit 4 means modifier was omitted and becomes Modifier.Companion, and bit 8
     * means destructive was omitted and becomes false.
     */
    public static final void textButton(String label, Function0 action, Modifier modifier,
                                        boolean destructive, Composer composer, int changed, int rawChanged) {
        String text = label;
        composer.startRestartGroup(1842222385);
        // label and action are always compared. modifier is compared only when it is not
        // defaulted, and destructive only when it is not defaulted and the caller left its slot
        // unset.
        int changed2 = (composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(action) ? 32 : 16);
        int modifierDefault = rawChanged & 4;
        int changed3;
        Modifier resolvedModifier;
        // A defaulted modifier is flagged static (0x180), so the placeholder the caller passed,
        // null in this class's calls, is never compared.
        if (modifierDefault != 0) {
            changed3 = changed2 | 0x180;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            changed3 = changed2 | (composer.changed(modifier) ? 256 : 128);
        }
        int destructiveDefault = rawChanged & 8;
        if (destructiveDefault != 0) {
            changed3 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            changed3 |= composer.changed(destructive) ? 2048 : 1024;
        }
        if (composer.shouldExecute((changed3 & 0x493) != 1170, changed3 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Defaults are substituted only inside the executing branch. When the body is skipped,
            // the restart scope still gets the raw arguments with rawChanged, so the next run
            // resolves the defaults again.
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            if (destructiveDefault != 0) {
                destructive = false;
            }
            Object rememberedValue = composer.rememberedValue();
            Object emptyUpdateMarker = Composer.Companion.getEmpty();
            if (rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            // The focus flag starts false and is remembered once; the adapter built over it below
            // is the focus-change callback.
            MutableState interacted = (MutableState) rememberedValue;
            Shape shape = ComposeCalls.roundedCorner(20);
            Modifier modifier2 = ComposeCalls.height(resolvedModifier, 38);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ValueCallbackAdapter(interacted, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Modifier order is height, focus callback, fill, optional border, clickable, then 16
            // of horizontal padding inside the click area. The fill is accent when focused,
            // otherwise transparent for destructive buttons and dimmedColor for others. Only an
            // unfocused destructive button gets the 1.5-wide outline, so focus swaps the outline
            // for the solid fill.
            Modifier modifier3 = ComposeCalls.padding(ComposeCalls.clickable(ComposeCalls.background(FocusChangedModifierKt.onFocusChanged(modifier2,
                    (Function1) rememberedValue2), ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.accent : destructive ? ComposeCalls.transparent : dimmedColor, shape)
                    .then(destructive && !((Boolean) interacted.getValue()).booleanValue()
                    ? DrawableFactory.border(companion, (float) 1.5, ColorKt.Color(2160637852L), shape) : companion), null, action, 15), 16, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy layout = ComposerUtils.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ModifierFactory.materialize(composer, modifier3);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, layout);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier4);
            // Destructive buttons lead with a 7-unit circular dot, padded 8 from the text, whose
            // color follows focus.
            if (destructive) {
                composer.startReplaceableGroup(-1340274500);
                BoxKt.Box(ComposeCalls.background(ComposeCalls.size(ComposeCalls.padding(companion,
                        0.0F, 0.0F, 8, 0.0F, 11), 7), ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.onAccent : iconTintColor, RoundedCornerShapeKt.getCircleShape()),
                        composer, 0);
            } else {
                composer.startReplaceableGroup(1386796109);
            }
            composer.endReplaceableGroup();
            // Destructive labels are upper-cased and drawn bold at 16sp in the secondary font
            // family with 1.5 letter spacing. Other labels keep their text at 12sp with normal
            // weight and no spacing.
            if (destructive) {
                text = label.toUpperCase(Locale.ROOT);
            }
            long color = ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.onAccent : PlayerTheme.primaryText;
            long fontSize = destructive ? TextUnitKt.getSp(16) : TextUnitKt.getSp(12);
            FontFamily fontFamily = destructive ? FontSets.secondaryFontFamily : null;
            ComposeCalls.text(text, null, color, fontSize, destructive ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), fontFamily,
                    destructive ? TextUnitKt.pack(4294967296L, (float) 1.5) : TextUnitKt.getSp(0), 1, 0, composer, 12582912, 258);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope receives the original changed and rawChanged values, so defaults are
            // resolved in the same way on re-invocation.
            endRestartGroup.updateScope(new ScreenTitleFunction(label, action, resolvedModifier, destructive, changed, rawChanged));
        }
    }

    /**
     * Full-screen overlay for the playing channel. programs maps a channel id to its program list.
     * navigation, when not null, holds the neighbouring channels for the switcher. visible shows
     * the track row, and expanded is forwarded to it as the toggle state.
     */
    public static final void playbackDetails(LivePlaybackState playback, Map programs, Triple navigation, boolean expanded,
                                             boolean visible, Player player, ImageLoader imageLoader, FocusRequester initialFocus,
                                             PlaybackControls controls, Composer composer, int i) {
        String error = playback.error;
        composer.startRestartGroup(-901381592);
        int i1 = i | (composer.changed(playback) ? 4 : 2) | (composer.changedInstance(programs) ? 32 : 16) | (composer.changed(navigation) ? 256 : 128)
                | (composer.changed(expanded) ? 2048 : 1024) | (composer.changed(visible) ? 16384 : 8192)
                | (composer.changedInstance(player) ? 131072 : 65536) | (composer.changedInstance(imageLoader) ? 1048576 : 524288)
                | (composer.changed(controls) ? 67108864 : 33554432);
        // The skip test spans all nine argument slots. Apart from the force bit, it can skip only
        // when every slot is flagged unchanged.
        if (composer.shouldExecute((i1 & 0x2492493) != 38347922, i1 & 1)) {
            // The current time seeds the produced state. The producer is remembered once, so later
            // values of nowState come only from it.
            Long valueOf = System.currentTimeMillis();
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = MinuteTickerKt.minuteTicker;
                composer.updateRememberedValue(rememberedValue);
            }
            State nowState = SnapshotStateKt.produceState(valueOf, (Function2) rememberedValue, composer, 0);
            IptvChannel channel = playback.channel;
            TimeShiftDiagnostics timeShift = playback.timeShift;
            // A reserve is shown only when time-shift diagnostics exist, buffer protection is on
            // and at least 1000 ms is playable. Otherwise bufferedMs is null, and the badge, the
            // shifted progress and the position label are all left out.
            Long bufferedMs = timeShift != null && playback.bufferProtection && timeShift.playableReserveMs >= 1000L
                    ? Long.valueOf(timeShift.playableReserveMs) : null;
            long longValue = ((Number) nowState.getValue()).longValue();
            long value = bufferedMs != null ? bufferedMs.longValue() : 0L;
            // Wall-clock time of the position currently shown, behind live by the buffered amount
            long displayMillis = longValue - value;
            // With no channel, or no schedule for it, the list is empty, so the current, playing
            // and next programs all come out null.
            List list;
            if (channel != null) {
                list = (List) programs.get(channel.id);
            } else {
                list = null;
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // The program at the shown time; the title, subtitle and progress bar all describe
            // this one.
            IptvProgram current = CurrentProgram.currentProgram(displayMillis, list);
            Object playing = null;
            // Finds the first program whose half-open range [start, end) holds the shown time; a
            // program ending exactly at displayMillis does not count.
            for (Object element : list) {
                IptvProgram it = (IptvProgram) element;
                if (displayMillis >= it.start && displayMillis < it.end) {
                    playing = element;
                    break;
                }
            }
            IptvProgram playingProgram = (IptvProgram) playing;
            // Upcoming programs must start at or after the end of the playing one, or at or after
            // the shown time when none is playing. For example, with 19:00–20:00, 20:00–21:00 and
            // 21:00–22:00 and a shown time of 19:58:30, the first program is playing, the cutoff
            // is 20:00, and both later programs qualify.
            long liveEdgeMs = playingProgram != null ? playingProgram.end : displayMillis;
            ArrayList upcoming = new ArrayList<>();
            for (Object element : list) {
                if (((IptvProgram) element).start >= liveEdgeMs) {
                    upcoming.add(element);
                }
            }
            // Earliest program starting after the one being watched
            Iterator iterator = upcoming.iterator();
            Object minElem;
            // Linear minimum by start. On equal starts the earlier list entry wins, because only a
            // strictly smaller start replaces it; in the example above the 20:00 program is
            // chosen.
            if (!iterator.hasNext()) {
                minElem = null;
            } else {
                minElem = iterator.next();
                if (iterator.hasNext()) {
                    long minValue = ((IptvProgram) minElem).start;
                    do {
                        Object candidate = iterator.next();
                        long start = ((IptvProgram) candidate).start;
                        if (minValue > start) {
                            minValue = start;
                            minElem = candidate;
                        }
                    } while (iterator.hasNext());
                }
            }
            IptvProgram nextProgram = (IptvProgram) minElem;
            // The root box fills the screen, and each child places itself with box.align.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy measure = ComposerUtils.boxMeasurePolicy(topStart, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ModifierFactory.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MEASURE_POLICY, measure);
            ComposerUtils.set(composer, ComposerUtils.SET_LOCALS, localPhase);
            Function2 block = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposerUtils.SET_MODIFIER, modifier);
            Alignment topCenter = Alignment.Companion.getTopCenter();
            BoxScopeInstance box = BoxScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // Top scrim 150 high across the full width, fading through stops at 0, 0.45 and 1 and
            // ending fully transparent.
            Modifier topGradient = ComposeCalls.height(SizeKt.fillMaxWidth(box.align(companion, topCenter),
                    1.0F), 150);
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair(0.0F, ComposeCalls.color(ColorKt.Color(4060809479L)));
            pairArr[1] = new Pair(0.45F, ComposeCalls.color(ColorKt.Color(3003844871L)));
            pairArr[2] = new Pair(1.0F, ComposeCalls.color(ComposeCalls.transparent));
            Pair[] stops = Arrays.copyOf(pairArr, 3);
            // Two floats are packed into one long, x in the high 32 bits and y in the low 32.
            // Start is (0, 0) and end is (0, infinity), so the gradient runs top to bottom over
            // the whole box height.
            long gradientStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int length = stops.length;
            // Colors and positions are unpacked from the stop pairs in order, so both lists have
            // three entries that match by index.
            ArrayList colors = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                long color = ComposeCalls.packed(stops[index].getSecond());
                colors.add(ComposeCalls.color(color));
            }
            int length1 = stops.length;
            ArrayList positions = new ArrayList<>(length1);
            for (int index = 0; index < length1; index++) {
                positions.add(Float.valueOf(((Number) stops[index].getFirst()).floatValue()));
            }
            BoxKt.Box(ComposeCalls.background(topGradient, ComposeCalls.linearGradient(colors, positions, gradientStart, gradientEnd)),
                    composer, 0);
            // The bottom scrim grows from 200 to 260 when the track row is visible, to cover its
            // extra height.
            Modifier bottomGradient = ComposeCalls.height(SizeKt.fillMaxWidth(box.align(companion,
                    Alignment.Companion.getBottomCenter()), 1.0F), visible ? (float) 260 : 200);
            Object[] colorArr = new Object[2];
            colorArr[0] = ComposeCalls.color(ComposeCalls.transparent);
            colorArr[1] = ComposeCalls.color(ColorKt.Color(4061006858L));
            BoxKt.Box(ComposeCalls.background(bottomGradient, ComposeCalls.verticalGradient(ArraysKt.asList(colorArr))), composer, 0);
            Modifier header = SizeKt.fillMaxWidth(box.align(companion, topStart), 1.0F);
            float horizontalPadding = 48;
            // Header row inset 48 on both sides and 28 from the top. The same 48 is reused as side
            // padding for the bottom block and as the logo size.
            Modifier headerPadding = ComposeCalls.padding(header, horizontalPadding, 28, horizontalPadding, 0.0F, 8);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = LayoutDefaults.start;
            MeasurePolicy headerPolicy = ComposerUtils.rowMeasurePolicy(start, centerVertically, composer, 48);
            int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, headerPadding);
            Function0 constructor2 = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, measurePolicySetter, headerPolicy);
            Function2 localMapSetter = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(composer, localMapSetter, localPhase2);
            Function2 keySetter = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                ComposerUtils.updateCompositeKeyHash(hash2, composer, hash2, keySetter);
            }
            Function2 modifierSetter = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(composer, modifierSetter, modifier2);
            // Weighted container, so the clock that follows keeps its natural width while the name
            // and badge share the rest.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy titlePolicy = ComposerUtils.rowMeasurePolicy(start, centerVertically, composer, 48);
            int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ModifierFactory.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, titlePolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                ComposerUtils.updateCompositeKeyHash(hash3, composer, hash3, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier3);
            String channelName;
            if (channel != null) {
                channelName = channel.name;
            } else {
                channelName = null;
            }
            // A missing channel yields an empty name rather than null, so the header text is still
            // emitted.
            String nameOrEmpty = channelName == null ? "" : channelName;
            Locale locale = Locale.ROOT;
            String upperName = nameOrEmpty.toUpperCase(locale);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With fill set to false the name takes only its text width, up to the remaining
            // space, so the badge sits directly after it.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, false);
            long primary = PlayerTheme.primaryText;
            ComposeCalls.text(upperName, element, primary, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, TextUnitKt.getSp(2), 1, 2, composer,
                    114847104, 32);
            if (bufferedMs != null) {
                composer.startReplaceableGroup(-1224608215);
                long buffered = bufferedMs;
                // The reserve is formatted as h:mm:ss when it is an hour or more and as m:ss
                // otherwise, with negatives clamped to zero. For example, 3,725,000 ms is 3725 s,
                // or 1 h 2 min 5 s, giving 1:02:05, and 90,000 ms gives 1:30. The time fills the
                // resource string, and the result is upper-cased.
                long seconds = (buffered < 0L ? 0L : buffered) / 1000L;
                long hours = seconds / 3600L;
                long minutes = seconds % 3600L / 60L;
                long secs = seconds % 60L;
                String badge = StringResources_androidKt.stringResource(2131886626,
                        new Object[]{hours > 0L
                        ? String.format(locale, "%d:%02d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}, 3))
                        : String.format(locale, "%d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(secs)}, 2))}, composer, 0).toUpperCase(locale);
                Modifier badgeModifier = ComposeCalls.padding(ComposeCalls.background(ComposeCalls.padding(companion,
                        12, 0.0F, 0.0F, 0.0F, 14), PlayerTheme.accent, ComposeCalls.roundedCorner(4)), 8, 3);
                ComposeCalls.text(badge, badgeModifier, PlayerTheme.onAccent, TextUnitKt.getSp(10), FontWeight.Companion.getBold(), null, TextUnitKt.getSp(1), 1, 0,
                        composer, 14183808, 288);
            } else {
                composer.startReplaceableGroup(685972936);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // The clock shows the produced current time, not the shifted shown time.
            ComposeCalls.text(PlayerTheme.formatClock(((Number) nowState.getValue()).longValue()), null, primary, TextUnitKt.getSp(14), null, null,
                    0L, 1, 0, composer, 12586368, 370);
            composer.endNode();
            // The switcher hangs at the top end, 92 down and 36 in from the edge.
            if (navigation != null) {
                composer.startReplaceableGroup(1970805722);
                long nowMs = ((Number) nowState.getValue()).longValue();
                Modifier switcherModifier = ComposeCalls.padding(box.align(companion, Alignment.Companion.getTopEnd()), 0.0F, 92, 36, 0.0F, 9);
                // Forwarded flags: navigation moves from slot 2 to slot 0, programs stays in slot
                // 1, and imageLoader moves from slot 6 to slot 3. now and modifier are fresh
                // values and their slots are left unset.
                channelSwitcher(navigation, programs, nowMs, imageLoader, switcherModifier, composer,
                        i1 >> 6 & 0xe | i1 & 0x70 | i1 >> 9 & 0x1c00);
            } else {
                composer.startReplaceableGroup(958864480);
            }
            composer.endReplaceableGroup();
            // Bottom column inset 48 on both sides and 24 from the bottom edge.
            Modifier bottom = SizeKt.fillMaxWidth(box.align(companion, Alignment.Companion.getBottomStart()), 1.0F);
            Modifier bottomPadding = ComposeCalls.padding(bottom, horizontalPadding, 0.0F, horizontalPadding, 24, 2);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy bottomPolicy = ComposerUtils.columnMeasurePolicy(top, startAlignment, composer, 0);
            int hash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ModifierFactory.materialize(composer, bottomPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, bottomPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                ComposerUtils.updateCompositeKeyHash(hash4, composer, hash4, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier4);
            // The logo and the text column are aligned to the bottom of this row.
            MeasurePolicy infoPolicy = ComposerUtils.rowMeasurePolicy(start, Alignment.Companion.getBottom(), composer, 48);
            int hash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = ModifierFactory.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, infoPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                ComposerUtils.updateCompositeKeyHash(hash5, composer, hash5, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier5);
            if (channel != null) {
                composer.startReplaceableGroup(137220607);
                Modifier logoModifier = ComposeCalls.padding(companion, 0.0F, 0.0F, 14, 4, 3);
                // The logo size reuses the 48 of horizontalPadding. i1 >> 15 & 0x70 moves
                // imageLoader's bits from slot 6 to slot 1, and 0xd80 marks size and modifier
                // static.
                channelLogo(channel, imageLoader, horizontalPadding, logoModifier, composer, i1 >> 15 & 0x70 | 0xd80);
            } else {
                composer.startReplaceableGroup(-48032518);
            }
            composer.endReplaceableGroup();
            Modifier weighted2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy textPolicy = ComposerUtils.columnMeasurePolicy(top, startAlignment, composer, 0);
            int hash6 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier6 = ModifierFactory.materialize(composer, weighted2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, textPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase6);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash6)) {
                ComposerUtils.updateCompositeKeyHash(hash6, composer, hash6, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier6);
            String title;
            if (current != null) {
                title = current.title;
            } else {
                title = null;
            }
            // Without a current program the title falls back to a fixed resource string.
            if (title == null) {
                composer.startReplaceableGroup(757862170);
                title = StringResources_androidKt.stringResource(2131886635, composer, 0);
            } else {
                composer.startReplaceableGroup(757861612);
            }
            composer.endReplaceableGroup();
            // The title is upper-cased in the root locale and drawn at 42sp, extra bold, in the
            // secondary font family.
            String upperTitle = title.toUpperCase(locale);
            ComposeCalls.text(upperTitle, null, primary, TextUnitKt.getSp(42), FontWeight.Companion.getExtraBold(), FontSets.secondaryFontFamily, 0L, 1, 2, composer,
                    113470848, 66);
            String subtitle;
            // Without an error, the subtitle joins the time range and playback.status with " · ",
            // skipping nulls. An error replaces both and is drawn in the primary color. When both
            // parts are null the string is empty and the line is left out.
            if (error == null) {
                subtitle = CollectionsKt.joinToString(ArrayUtils.filterNotNull(new String[]{current != null
                        ? PlayerTheme.formatClock(current.start) + " \u2013 " + PlayerTheme.formatClock(current.end) : null,
                        playback.status}), " \u00b7 ", "", "", -1, "...", null);
            } else {
                subtitle = error;
            }
            // An empty subtitle emits no text at all, rather than an empty line.
            if (subtitle.length() > 0) {
                composer.startReplaceableGroup(757884163);
                ComposeCalls.text(subtitle, null, error == null ? PlayerTheme.secondaryText : primary, TextUnitKt.getSp(12), null, null, 0L, 1, 2,
                        composer, 113249280, 114);
            } else {
                composer.startReplaceableGroup(2011786832);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // The next-program line, 260 wide and inset 16 from the text column, formats the next
            // program's title and its formatted start into one resource string.
            if (nextProgram != null) {
                composer.startReplaceableGroup(137261300);
                Object[] args = new Object[2];
                args[0] = nextProgram.title;
                args[1] = PlayerTheme.formatClock(nextProgram.start);
                ComposeCalls.text(StringResources_androidKt.stringResource(2131886647, args, composer, 0),
                        ComposeCalls.width(ComposeCalls.padding(companion, 16, 0.0F,
                        0.0F, 2, 6), 260), PlayerTheme.secondaryText, TextUnitKt.getSp(11), null, null, 0L, 1, 2, composer, 113249712, 112);
            } else {
                composer.startReplaceableGroup(-48032518);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            if (current != null) {
                composer.startReplaceableGroup(2076136220);
                long startMs = current.start;
                long endMs = current.end;
                long nowMs = ((Number) nowState.getValue()).longValue();
                LiveTimelinePositions progress;
                // An empty or inverted program range gives no progress and no bar, which avoids
                // dividing by zero or by a negative duration.
                if (endMs <= startMs) {
                    progress = null;
                } else {
                    // Fractions of the program at the shown position and at live time
                    float duration = endMs - startMs;
                    // For example, a program from 19:00 to 20:00 lasts 3,600,000 ms. At 19:45 with
                    // 90 s buffered, the shown fraction is 43.5 / 60 = 0.725 and the live fraction
                    // is 0.75. Both are clamped to [0, 1], so a program past its end shows 1.0.
                    progress = new LiveTimelinePositions(RangesKt.coerceIn((nowMs - (bufferedMs != null ? bufferedMs.longValue() : 0L) - startMs) / duration, 0.0F, 1.0F),
                            RangesKt.coerceIn((nowMs - startMs) / duration, 0.0F, 1.0F));
                }
                if (progress != null) {
                    composer.startReplaceableGroup(2145186382);
                    // The position label is passed only while a reserve exists, so a live view
                    // shows none.
                    programProgress(current, progress, bufferedMs != null ? PlayerTheme.formatClock(displayMillis) : null, composer, 0);
                } else {
                    composer.startReplaceableGroup(2067535766);
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2067535766);
            }
            composer.endReplaceableGroup();
            if (visible) {
                composer.startReplaceableGroup(2145190477);
                // Flags: playback passes through; expanded moves from slot 3 to slot 1, player
                // from 5 to 2, and controls from 8 to 4. The slots for initialFocus and the
                // literal modifier are marked static.
                trackSettingsSheet(playback, expanded, player, initialFocus, controls,
                        ComposeCalls.padding(companion, 0.0F, 12, 0.0F, 0.0F, 13), composer,
                        i1 & 0xe | 0x30000 | i1 >> 6 & 0x70 | i1 >> 9 & 0x380 | 0xc00 | i1 >> 12 & 0xe000);
            } else {
                composer.startReplaceableGroup(2067535766);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // The two endNode calls close the bottom column and then the root box.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContent(playback, programs, navigation, expanded, visible, player, imageLoader, initialFocus,
                    controls, i));
        }
    }

    /**
     * Progress block: a 34-high full-width box drawn by a composable lambda built over progress
     * and bufferedLabel, then a row with the program's start time at the left and its end time at
     * the right.
     */
    public static final void programProgress(IptvProgram program, LiveTimelinePositions progress, String bufferedLabel, Composer composer, int i) {
        composer.startRestartGroup(-1864445914);
        int i1 = i | (composer.changed(program) ? 4 : 2) | (composer.changed(progress) ? 32 : 16) | (composer.changed(bufferedLabel) ? 256 : 128);
        // Skipped only when all three argument slots are flagged unchanged and the force bit is
        // clear.
        if (composer.shouldExecute((i1 & 0x93) != 146, i1 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = ComposeCalls.padding(companion, 0.0F, 6, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ComposerUtils.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, padding);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, measurePolicySetter, columnPolicy);
            Function2 localMapSetter = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(composer, localMapSetter, localPhase);
            Function2 keySetter = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, keySetter);
            }
            Function2 modifierSetter = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(composer, modifierSetter, modifier1);
            // This function only fixes the box size; what is drawn inside, and how progress and
            // bufferedLabel are used, comes from the lambda.
            ComposeCalls.boxWithConstraints(ComposeCalls.height(SizeKt.fillMaxWidth(companion, 1.0F), 34),
                    null, (Function3) ComposerUtils.rememberComposableLambda(-794863886, new ComposeBlockLambda(progress, bufferedLabel, 2), composer), composer, 3078);
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy rowPolicy = ComposerUtils.rowMeasurePolicy(LayoutDefaults.start, Alignment.Companion.getTop(), composer, 0);
            int hash1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localPhase1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, fullWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, rowPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase1);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                ComposerUtils.updateCompositeKeyHash(hash1, composer, hash1, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier2);
            String startLabel = PlayerTheme.formatClock(program.start);
            long secondary = PlayerTheme.secondaryText;
            ComposeCalls.text(startLabel, null, secondary, TextUnitKt.getSp(10), null, null, 0L, 0, 0, composer, 3456, 498);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the end time to the right edge of the full-width row.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            ComposeCalls.text(PlayerTheme.formatClock(program.end), null, secondary, TextUnitKt.getSp(10), null, null, 0L, 0, 0, composer, 3456, 498);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableRestart(i, 1, program, progress, bufferedLabel));
        }
    }

    /**
     * Pair of (selected audio label, selected text label), which are Media3 track types 1 and 3.
     * Either side is null when that type is disabled or has no selected track.
     */
    public static final Pair getTrackLabels(Player player) {
        String audio = getTrackLanguage(player, 1);
        String text = getTrackLanguage(player, 3);
        return new Pair(audio, text);
    }

    /**
     * Label of the selected track of the given type: its own label, else the display name of its
     * language, else "Track n". Null when the type is disabled or nothing is selected.
     */
    public static final String getTrackLanguage(Player player, int trackType) {
        // A disabled track type returns null without looking at the current tracks.
        boolean contains = player.getTrackSelectionParameters().disabledTrackTypes.contains(trackType);
        String s = null;
        if (!contains) {
            // Groups are scanned in order. The first selected track in any group of the requested
            // type decides the result, and groups of that type with nothing selected are passed
            // over.
            ListIterator iterator = player.getCurrentTracks().getGroups().listIterator(0);
            while (iterator.hasNext()) {
                Tracks.Group group = (Tracks.Group) iterator.next();
                if (group.getMediaTrackGroup().type == trackType) {
                    int length = group.length;
                    for (int index = 0; index < length; index++) {
                        if (group.isTrackSelected(index)) {
                            Format format = group.getTrackFormat(index);
                            String label = format.label;
                            String language = format.language;
                            Locale locale = Locale.getDefault();
                            resolve: {
                                String s1;
                                // A non-blank label wins after trimming; an empty or
                                // whitespace-only label falls through to the language.
                                if (label != null) {
                                    s1 = StringsKt.trim((CharSequence) label).toString();
                                    if (s1 != null) {
                                        if (s1.length() <= 0) {
                                            s1 = null;
                                        }
                                        if (s1 != null) {
                                            s = s1;
                                            break resolve;
                                        }
                                    }
                                }
                                if (language != null) {
                                    String s2 = StringsKt.trim((CharSequence) language).toString();
                                    if (s2 != null) {
                                        // "und", the ISO 639 code for undetermined, counts as no
                                        // language, as does an empty one. With neither label nor
                                        // language, the result is "Track n".
                                        if (s2.length() <= 0 || s2.equals("und")) {
                                            s2 = null;
                                        }
                                        if (s2 != null) {
                                            // Map a three-letter code to its two-letter language tag
                                            if (s2.length() == 3) {
                                                // Scans the two-letter ISO codes for one whose
                                                // three-letter form equals the lower-cased code, and
                                                // a lookup that throws counts as no match. For
                                                // example, "DEU" matches "de". With no match, the
                                                // code is used as given.
                                                String[] isoLanguages = Locale.getISOLanguages();
                                                for (String code : isoLanguages) {
                                                    Object iso3Language;
                                                    try {
                                                        iso3Language = Locale.forLanguageTag(code).getISO3Language();
                                                    } catch (Throwable e1) {
                                                        iso3Language = ResultKt.createFailure(e1);
                                                    }
                                                    if (iso3Language instanceof Result.Failure) {
                                                        iso3Language = null;
                                                    }
                                                    String lower = s2.toLowerCase(Locale.ROOT);
                                                    if (Intrinsics.areEqual(iso3Language, lower)) {
                                                        s = code;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (s == null) {
                                                s = s2;
                                            }
                                            // Display name of the resolved tag in the default
                                            // locale. A blank name, or one equal to the code
                                            // ignoring case, means the locale gave no real name,
                                            // so the trimmed code is returned instead. Otherwise
                                            // the first character is title-cased in the default
                                            // locale; with an English default, "deu" ends as
                                            // "German".
                                            s1 = Locale.forLanguageTag(s).getDisplayLanguage(locale);
                                            if (!StringsKt.isBlank(s1) && !s1.equalsIgnoreCase(s2)) {
                                                if (s1.length() <= 0) {
                                                    s = s1;
                                                } else {
                                                    String s3 = String.valueOf(CharsKt.titlecase(s1.charAt(0), locale));
                                                    String s4 = s1.substring(1);
                                                    s2 = s3 + s4;
                                                    s = s2;
                                                }
                                            } else {
                                                s = s2;
                                            }
                                        }
                                    }
                                }
                            }
                            // index + 1 numbers tracks from 1 within their group, so the second
                            // track of a group becomes "Track 2".
                            return s == null ? "Track " + (index + 1) : s;
                        }
                    }
                }
            }
        }
        // Reached when the type is disabled, no group has this type, or no track of it is
        // selected.
        return null;
    }
}
