package app.guide;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.brush.GradientUtils;

import app.catalog.TextUnits;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.EmptyList;

import app.dispatch2.ComposeNodeHolder;
import app.dispatch2.ComposeState;
import app.dispatch2.Composer;
import app.dispatch2.ComposerEmpty;
import app.dispatch2.ComposerUtils;
import app.dispatch2.EmptyMarker;
import app.dispatch2.MutableComposeState;
import app.dispatch2.ScopeUpdate;

import app.focus.FocusRequester;

import app.fonts.DataStringUtils;

import app.functions.Action;
import app.functions.Producer;
import app.functions.ValueCallback;

import app.graphics.Color;
import app.graphics.ColorFactory;
import app.graphics.GradientBrush;
import app.graphics.painter.Painter;

import app.image.ImageLogo;
import app.image.loader.ImageLoader;

import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LivePlaybackState;

import app.kotlin.Failure;
import app.kotlin.Pair;
import app.kotlin.ResultUtils;
import app.kotlin.Triple;

import app.lang.Intrinsics;

import app.ui.tasks.MeasurePolicy;

import app.math.MathUtils;

import app.media.Format;
import app.media.Player;
import app.media.TrackGroupState;
import app.media.session.DrawableFactory;

import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeSetter;
import app.node.UiNode;

import app.player.PlaybackControls;

import app.res.PainterResources;

import app.runtime.lambda.ComposableLambdas;

import app.state.FontFamily;
import app.state.FontWeights;

import app.strings.StringExtensions;

import app.text.CharCase;

import app.timeshift.TimeShiftDiagnostics;

import app.ui.checks.InlineChecks;

import app.ui.common.ComposableRestart;

import app.ui.compose.FontSets;
import app.ui.compose.ValueCallbackAdapter;

import app.ui.helpers.ArrayLists;
import app.ui.helpers.TextComponents;

import app.ui.icons.IconComponents;

import app.ui.modifier.Alignment;
import app.ui.modifier.BoxAlignment;
import app.ui.modifier.HorizontalAlignment;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierFactory;
import app.ui.modifier.VerticalAlignment;

import app.ui.shape.CornerShape;
import app.ui.shape.Shapes;

import app.ui.tasks.ActionDispatcher;
import app.ui.tasks.BoxLayout;
import app.ui.tasks.ColumnMeasurePolicies;
import app.ui.tasks.ColumnMeasurePolicy;
import app.ui.tasks.ContentLayout;
import app.ui.tasks.HorizontalArrangement;
import app.ui.tasks.LayoutDefaults;
import app.ui.tasks.MeasurePolicies;
import app.ui.tasks.RowMeasurePolicy;
import app.ui.tasks.RowModifiers;
import app.ui.tasks.VerticalArrangement;

import app.ui.text.InitialsTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import ui.compose.ProgressBarContent;
import ui.compose.TrackSettingsLambda;

/**
 * Composables for the live-TV overlay. Every method threads change flags through its last int
 * parameter and re-registers itself for restart with the same arguments.
 */
public abstract class TrackSelectionUi {
    public static final long iconTintColor = ColorFactory.fromLong(4293216315L);
    public static final long dimmedColor = ColorFactory.fromLong(3760069142L);
    public static final long panelBackground = ColorFactory.fromLong(4282001950L);

    /**
     * Row of playback actions plus the visibility toggle. Buttons for retry, pause and diagnostics
     * appear only when the playback state calls for them.
     */
    public static final void trackSettingsSheet(LivePlaybackState playback, boolean visible, Player player,
                                                FocusRequester initialFocus, PlaybackControls controls,
                                                Modifier modifier, Composer composer, int i) {
        String error = playback.error;
        composer.startRestartGroup(132897967);
        // Each parameter owns three flag bits in declaration order: bits 1–3 for playback, 4–6 for
        // visible, and so on. 4 means changed and 2 means unchanged. A slot the caller already
        // filled is kept as given, except playback, which is always compared here.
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
        // The body is skipped only when bit 0 is clear and every slot has its unchanged bit set;
        // 0x12493 masks bit 0 plus the unchanged bit of slots 0–5. modifier (bits 16–18) is never
        // compared here, so its bits come only from the caller.
        if (composer.shouldExecute(i2 & 1, (0x12493 & i2) != 74898)) {
            String stringResource = DrawableFactory.stringResource(R.string.track_settings_choose_audio_desc, composer);
            String stringResource2 = DrawableFactory.stringResource(R.string.track_settings_choose_video_desc, composer);
            boolean changedPlayer = composer.changed(player);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyUpdateMarker = ComposerEmpty.empty;
            // Re-seeded whenever player changes, so a new player starts from its own selection.
            // With no player the state holds null, and both buttons show the default descriptions.
            if (changedPlayer || rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(player != null ? getTrackLabels(player) : null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeState overlay = (MutableComposeState) rememberedValue;
            boolean changedInstance = composer.changed(overlay) | composer.changedInstance(player);
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt when the state object or the player instance changes, so the effect below is
            // handed a callback bound to the current pair.
            if (changedInstance || rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ActionDispatcher(player, overlay, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposerUtils.disposableEffect(player, (ValueCallback) rememberedValue2, composer);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy layout = MeasurePolicies.measure(LayoutDefaults.spacedBy(10), centerVertically, composer, 54);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, fillMaxWidth);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            // Reuses the node on recomposition and creates one only while inserting. The setters
            // run before any child is emitted, and the matching endGroup(true) closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, layout);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            // The composite key hash is written only on first insertion or when the stored value
            // differs, so an unchanged node is not updated again.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier1);
            // The primary label switches to reconnect while an error is set; controls.onPrimary
            // runs in both cases.
            textButton(DrawableFactory.stringResource(error == null ? R.string.track_settings_live_edge : R.string.track_settings_reconnect, composer),
                    (Action) controls.onPrimary,
                    androidx.compose.ui.focus.a_2.b(ModifierCompanion.companion, initialFocus), false, composer, 0, 8);
            // Each branch opens a group with its own key so the composer can tell which branch ran
            // last time. Both branches close with endGroup(false).
            if (error != null) {
                composer.startReplaceableGroup(-1851796904);
                textButton(DrawableFactory.stringResource(R.string.transport_retry, composer), (Action) controls.onRetry, null, false, composer, 0, 12);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endGroup(false);
            if (playback.bufferProtection) {
                composer.startReplaceableGroup(-1851793004);
                // Shown only under buffer protection. 3072 marks destructive as given, and
                // rawChanged 4 leaves only the modifier to its default.
                textButton(DrawableFactory.stringResource(R.string.transport_live_edge_pause, composer), (Action) controls.onPause, null, true, composer, 3072, 4);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endGroup(false);
            if (!(1.0F > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the leftover width, pushing diagnostics and the track
            // buttons to the row's end.
            BoxLayout.spacer(composer, new LayoutWeightElement(1.0F, true));
            if (playback.timeShift != null) {
                composer.startReplaceableGroup(-1851787453);
                textButton(DrawableFactory.stringResource(R.string.timeshift_diagnostics, composer), (Action) controls.onDiagnostics, null, false, composer, 0, 12);
            } else {
                composer.startReplaceableGroup(-1583326961);
            }
            composer.endGroup(false);
            // A null pair or a null entry falls back to the description resource read above.
            Pair pair = (Pair) overlay.getValue();
            if (pair != null) {
                String first = (String) pair.first;
                if (first != null) {
                    stringResource = first;
                }
            }
            textButton(DrawableFactory.stringResourceFormat(R.string.track_settings_choose_audio, new Object[]{stringResource}, composer),
                    (Action) controls.onChooseAudio, null, false, composer, 0, 12);
            Pair pair2 = (Pair) overlay.getValue();
            if (pair2 != null) {
                String second = (String) pair2.second;
                if (second != null) {
                    stringResource2 = second;
                }
            }
            textButton(DrawableFactory.stringResourceFormat(R.string.track_settings_choose_video, new Object[]{stringResource2}, composer),
                    (Action) controls.onChooseSubtitles, null, false, composer, 0, 12);
            // Moves visible's bits 4–6 down to toggleSwitch's slot 0. onClick's slot is left zero,
            // so toggleSwitch compares it itself.
            toggleSwitch(visible, (Action) controls.onToggle, composer, i2 >> 3 & 0xe);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Null when nothing in the body asked for a restart. Otherwise the lambda recomposes with
        // the same arguments and the original caller flags.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TrackSettingsLambda(playback, visible, player, initialFocus, controls, modifier, i);
        }
    }

    /**
     * A round 38-unit button whose icon and description follow visible. The focus-style state is
     * local to this call site.
     */
    public static final void toggleSwitch(boolean visible, Action onClick, Composer composer, int i) {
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
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyUpdateMarker = ComposerEmpty.empty;
            // Created once per call site and never reset here; only the remembered adapter below
            // holds it.
            if (rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableComposeState focused = (MutableComposeState) rememberedValue;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier size = androidx.compose.foundation.layout.c_2.j(companion, 38);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ValueCallbackAdapter(focused, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            // While the state is true the circle fills with accent and the icon uses onAccent.
            // Otherwise the background is dimmed and the icon is tinted by visible.
            Modifier clickable = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(androidx.compose.ui.focus.a_2.d(size,
                    (ValueCallback) rememberedValue2), ((Boolean) focused.getValue()).booleanValue() ? PlayerTheme.accent : dimmedColor,
                    Shapes.circle), null, onClick, 15);
            MeasurePolicy measurePolicy = ContentLayout.measurePolicy(Alignment.center, false);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, clickable);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, measurePolicy);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier1);
            IconComponents.icon(PainterResources.painterResource(visible ? 2131230986 : 2131230987, composer),
                    DrawableFactory.stringResource(visible ? 2131886812 : 2131886793, composer),
                    androidx.compose.foundation.layout.c_2.j(companion, 18),
                    ((Boolean) focused.getValue()).booleanValue() ? PlayerTheme.onAccent : visible ? PlayerTheme.accent : PlayerTheme.primaryText,
                    composer, 384, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleSwitchRestart(visible, onClick, i);
        }
    }

    /**
     * One switcher row: logo, upper-cased channel name, and the title of the program the lookup
     * finds at now.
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
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2493) != 9362)) {
            // Programs are keyed by channel id. A channel with no entry is treated as an empty
            // list, so it shows no title.
            List list = (List) programs.get(channel.id);
            IptvProgram program = android.support.v4.media.session.b_2.o(now, list == null ? EmptyList.instance : list);
            String title = program != null ? program.title : null;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(companion,
                    1.0F), 46), selected ? PlayerTheme.primaryText : ColorFactory.fromLong(3860469267L), Shapes.rounded(8));
            float padding = 10;
            Modifier padded = androidx.compose.foundation.layout.a_2.h(background, padding, 0.0F, 2);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy rowPolicy = MeasurePolicies.measure(LayoutDefaults.start, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, padded);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter measurePolicySetter = ComposeNodeCompanion.measurePolicySetter;
            ComposerUtils.set(composer, measurePolicySetter, rowPolicy);
            ComposeNodeSetter localMapSetter = ComposeNodeCompanion.localMapSetter;
            ComposerUtils.set(composer, localMapSetter, localPhase);
            ComposeNodeSetter keySetter = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, keySetter);
            }
            ComposeNodeSetter modifierSetter = ComposeNodeCompanion.modifierSetter;
            ComposerUtils.set(composer, modifierSetter, modifier1);
            // The channel's bits pass through, and imageLoader moves from bits 10–12 to slot 1.
            // size and modifier get both bits (0xd80) since both are literals here.
            channelLogo(channel, imageLoader, 28, androidx.compose.foundation.layout.a_2.i(companion, 0.0F, 0.0F, padding, 0.0F, 11), composer,
                    i1 & 0xe | 0xd80 | i1 >> 6 & 0x70);
            if (!(1.0F > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.measure(LayoutDefaults.top, Alignment.start, composer, 0);
            int hash1 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase1 = composer.currentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, element);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, columnPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase1);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                DataStringUtils.updateCompositeKey(hash1, composer, hash1, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier2);
            // Locale.ROOT keeps the result independent of the device locale; under a Turkish
            // locale "i" would otherwise become a dotted capital.
            String name = channel.name.toUpperCase(Locale.ROOT);
            // The name is 11 sp when alone and shrinks to 9 sp when a title line sits below it.
            TextComponents.text(name, null, selected ? ColorFactory.fromLong(4285226572L) : PlayerTheme.secondaryText,
                    title == null ? TextUnits.sp(11) : TextUnits.sp(9), FontWeights.bold,
                    null, TextUnits.sp(1), 1, 2, composer, 114843648, 34);
            if (title != null) {
                composer.startReplaceableGroup(668642678);
                TextComponents.text(title, null, selected ? PlayerTheme.onAccent : PlayerTheme.primaryText, TextUnits.sp(11),
                        FontWeights.regular, null, 0L, 1, 2, composer, 113273856, 98);
            } else {
                composer.startReplaceableGroup(-764687341);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelRowRestart(channel, programs, now, imageLoader, selected, i);
        }
    }

    /**
     * A column of up arrow, three rows and down arrow, 200 wide. navigation.second is drawn as the
     * selected middle row.
     */
    public static final void channelSwitcher(Triple navigation, Map programs, long now, ImageLoader imageLoader, Modifier modifier,
                                             Composer composer, int i) {
        composer.startRestartGroup(1989688850);
        // programs, now and modifier are always compared, even when the caller already set their
        // slots.
        int i1 = ((i & 6) == 0 ? (composer.changed(navigation) ? 4 : 2) | i : i) | (composer.changedInstance(programs) ? 32 : 16)
                | (composer.changed(now) ? 256 : 128);
        int i2 = ((i & 0xc00) == 0 ? i1 | (composer.changedInstance(imageLoader) ? 2048 : 1024) : i1)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            Modifier width = androidx.compose.foundation.layout.c_2.m(modifier, 200);
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.measure(LayoutDefaults.spacedBy(6), centerHorizontally, composer, 54);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, width);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, columnPolicy);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier1);
            Painter upIcon = PainterResources.painterResource(2131230959, composer);
            String upDescription = DrawableFactory.stringResource(2131886637, composer);
            float iconSize = 18;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier upSize = androidx.compose.foundation.layout.c_2.j(companion, iconSize);
            long tint = PlayerTheme.primaryText;
            IconComponents.icon(upIcon, upDescription, upSize, tint, composer, 3456, 0);
            IptvChannel previous = (IptvChannel) navigation.first;
            // Forwards the flags of programs, now and imageLoader unchanged, and sets both bits
            // for selected because every call passes a literal. The channel slot stays zero, so
            // each row compares its own channel.
            int rowFlags = i2 & 0x70 | 0x6000 | i2 & 0x380 | i2 & 0x1c00;
            channelRow(previous, programs, now, imageLoader, false, composer, rowFlags);
            channelRow((IptvChannel) navigation.second, programs, now, imageLoader, true, composer, rowFlags);
            channelRow((IptvChannel) navigation.third, programs, now, imageLoader, false, composer, rowFlags);
            IconComponents.icon(PainterResources.painterResource(2131230958, composer), DrawableFactory.stringResource(2131886634, composer),
                    androidx.compose.foundation.layout.c_2.j(companion, iconSize), tint, composer, 3456, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelSwitcherRestart(navigation, programs, now, imageLoader, modifier, i);
        }
    }

    /**
     * A square of the given size with rounded corners. It shows the logo image when the URL is not
     * blank, otherwise initials derived from the name.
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
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            Modifier sized = androidx.compose.foundation.layout.c_2.j(modifier, size);
            float inset = 6;
            // The corner radius scales with size: 28 gives about 4.67 and 48 gives 8.
            CornerShape shape = Shapes.rounded(size / inset);
            Modifier background = androidx.compose.foundation.a_2.b(sized, panelBackground, shape);
            MeasurePolicy measurePolicy = ContentLayout.measurePolicy(Alignment.center, false);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, background);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, measurePolicy);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier1);
            String logoUrl = channel.logoUrl;
            String name = channel.name;
            if (!StringExtensions.isBlank(logoUrl)) {
                composer.startReplaceableGroup(894192066);
                // The image is inset by 6 from the box, e.g. 22 inside a 28 box.
                ImageLogo.render(channel.logoUrl, imageLoader, androidx.compose.foundation.layout.c_2.j(ModifierCompanion.companion, size - inset),
                        composer, i1 << 3 & 0x380 | 0x30);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(894423698);
                boolean changedName = composer.changed(name);
                Object rememberedValue = composer.rememberedValue();
                // Recomputed only when name changes, so the split and filter run once per distinct
                // name.
                if (changedName || rememberedValue == ComposerEmpty.empty) {
                    // Initials from up to two words that start with a letter or digit
                    Iterable parts = StringExtensions.split(name, new char[]{' ', '-', '_', '|', ':', '.'});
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
                    String initials = CollectionUtils.joinToString(CollectionUtils.take(words, 2), "", null, null, new InitialsTransform(28), 30);
                    // When no word starts with a letter or digit, the first character of the
                    // trimmed name is used, upper-cased. An empty name yields an empty string.
                    if (initials.length() == 0) {
                        initials = StringExtensions.take(StringExtensions.trim(name).toString(), 1).toUpperCase(Locale.ROOT);
                    }
                    rememberedValue = initials;
                    composer.updateRememberedValue(rememberedValue);
                }
                String initials = (String) rememberedValue;
                long color = PlayerTheme.accent;
                // The font size is 0.42 of the box size: 11.76 for 28, 20.16 for 48.
                long fontSize = TextUnits.pack(4294967296L, 0.42F * size);
                FontFamily family = FontSets.secondaryFontFamily;
                TextComponents.text(initials, null, color, fontSize, FontWeights.extraBold, family, 0L, 1, 0, composer, 12804480, 322);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelLogoRestart(channel, imageLoader, size, modifier, i);
        }
    }

    /**
     * A pill button 38 high. In rawChanged, bit 4 means modifier was left to its default and bit 8
     * means destructive was; the defaults are the empty modifier and false.
     */
    public static final void textButton(String label, Action action, Modifier modifier,
                                        boolean destructive, Composer composer, int changed, int rawChanged) {
        String text = label;
        composer.startRestartGroup(1842222385);
        int changed2 = (composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(action) ? 32 : 16);
        int modifierDefault = rawChanged & 4;
        int changed3;
        Modifier resolvedModifier;
        // A defaulted parameter gets both flag bits (0x180, 0xc00), which the mask reads as
        // unchanged, so it never forces the body to run on its own.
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
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.companion;
            // Defaults are resolved only when the body runs. A skipped call keeps the passed
            // values, and the restart lambda gets rawChanged again so it resolves them the same
            // way.
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            if (destructiveDefault != 0) {
                destructive = false;
            }
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyUpdateMarker = ComposerEmpty.empty;
            if (rememberedValue == emptyUpdateMarker) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            // Starts false and persists across recompositions of this call site. Only the adapter
            // remembered below holds it, and it drives fill, border, dot and text colors.
            MutableComposeState interacted = (MutableComposeState) rememberedValue;
            CornerShape shape = Shapes.rounded(20);
            Modifier modifier2 = androidx.compose.foundation.layout.c_2.g(resolvedModifier, 38);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == emptyUpdateMarker) {
                rememberedValue2 = new ValueCallbackAdapter(interacted, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            // A destructive button is transparent with a 1.5 border until interacted, then
            // accent-filled with no border. Other buttons go from dimmed to accent.
            Modifier modifier3 = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(androidx.compose.ui.focus.a_2.d(modifier2,
                    (ValueCallback) rememberedValue2), ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.accent : destructive ? Color.transparent : dimmedColor, shape)
                    .then(destructive && !((Boolean) interacted.getValue()).booleanValue()
                    ? DrawableFactory.border(companion, (float) 1.5, ColorFactory.fromLong(2160637852L), shape) : companion), null, action, 15), 16, 0.0F, 2);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy layout = MeasurePolicies.measure(LayoutDefaults.start, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier4 = ModifierFactory.materialize(composer, modifier3);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, layout);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier4);
            if (destructive) {
                composer.startReplaceableGroup(-1340274500);
                // A destructive button gets a 7-unit circle placed 8 units before the text, tinted
                // to contrast with the current fill.
                ContentLayout.render(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.i(companion,
                        0.0F, 0.0F, 8, 0.0F, 11), 7), ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.onAccent : iconTintColor, Shapes.circle),
                        composer, 0);
            } else {
                composer.startReplaceableGroup(1386796109);
            }
            composer.endGroup(false);
            if (destructive) {
                // Only the displayed text is upper-cased, and with Locale.ROOT. The restart lambda
                // still receives the original label.
                text = label.toUpperCase(Locale.ROOT);
            }
            long color = ((Boolean) interacted.getValue()).booleanValue() ? PlayerTheme.onAccent : PlayerTheme.primaryText;
            long fontSize = destructive ? TextUnits.sp(16) : TextUnits.sp(12);
            FontFamily fontFamily = destructive ? FontSets.secondaryFontFamily : null;
            TextComponents.text(text, null, color, fontSize, destructive ? FontWeights.bold : FontWeights.regular, fontFamily,
                    destructive ? TextUnits.pack(4294967296L, (float) 1.5) : TextUnits.sp(0), 1, 0, composer, 12582912, 258);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChapterRowContent(label, action, resolvedModifier, destructive, changed, rawChanged);
        }
    }

    /**
     * A full-screen overlay: top and bottom scrims, header with badge and clock, optional
     * switcher, program info and progress, and the track sheet when visible.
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
        // 0x2492493 masks bit 0 plus the unchanged bit of slots 0–8. initialFocus (slot 7) is
        // never compared here, so its bit comes only from the caller.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2492493) != 38347922)) {
            Long valueOf = System.currentTimeMillis();
            Object rememberedValue = composer.rememberedValue();
            // The producer is remembered once, so every recomposition passes the same instance.
            // The state starts at the wall time of the first composition.
            if (rememberedValue == ComposerEmpty.empty) {
                rememberedValue = new MinuteTicker(2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeState nowState = ComposerUtils.produceState(composer, (Producer) rememberedValue, valueOf);
            IptvChannel channel = playback.channel;
            TimeShiftDiagnostics timeShift = playback.timeShift;
            // A buffer under one second counts as live, which gives no badge, no shown-time label
            // and no time offset. It needs a time-shift state, buffer protection and at least 1000
            // ms.
            Long bufferedMs = timeShift != null && playback.bufferProtection && timeShift.bufferedMs >= 1000L
                    ? Long.valueOf(timeShift.bufferedMs) : null;
            long longValue = ((Number) nowState.getValue()).longValue();
            long value = bufferedMs != null ? bufferedMs.longValue() : 0L;
            // Wall-clock time of the position currently shown, behind live by the buffered amount
            long displayMillis = longValue - value;
            List list;
            if (channel != null) {
                list = (List) programs.get(channel.id);
            } else {
                list = null;
            }
            if (list == null) {
                list = EmptyList.instance;
            }
            // current comes from the lookup at the shown position. The loop below runs its own
            // search over the same list.
            IptvProgram current = android.support.v4.media.session.b_2.o(displayMillis, list);
            Object playing = null;
            // Takes the first program in list order whose [startMs, endMs) range holds the shown
            // position. The end is exclusive, so a program ending exactly at that instant does not
            // match.
            for (Object element : list) {
                IptvProgram it = (IptvProgram) element;
                if (displayMillis >= it.startMs && displayMillis < it.endMs) {
                    playing = element;
                    break;
                }
            }
            IptvProgram playingProgram = (IptvProgram) playing;
            // With no covering program the cutoff is the shown position itself, so the next
            // program is the first one starting at or after it.
            long liveEdgeMs = playingProgram != null ? playingProgram.endMs : displayMillis;
            ArrayList upcoming = new ArrayList<>();
            for (Object element : list) {
                if (((IptvProgram) element).startMs >= liveEdgeMs) {
                    upcoming.add(element);
                }
            }
            // Earliest program starting after the one being watched
            Iterator iterator = upcoming.iterator();
            Object minElem;
            if (!iterator.hasNext()) {
                minElem = null;
            } else {
                minElem = iterator.next();
                if (iterator.hasNext()) {
                    long minValue = ((IptvProgram) minElem).startMs;
                    do {
                        Object candidate = iterator.next();
                        long start = ((IptvProgram) candidate).startMs;
                        // The strict comparison keeps the earliest entry in list order on ties,
                        // and the list need not be sorted. Watching 19:00–20:00 at 19:58:30 with
                        // entries starting at 20:30 and 20:00 picks 20:00.
                        if (minValue > start) {
                            minValue = start;
                            minElem = candidate;
                        }
                    } while (iterator.hasNext());
                }
            }
            IptvProgram nextProgram = (IptvProgram) minElem;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            BoxAlignment topStart = Alignment.topStart;
            MeasurePolicy measure = ContentLayout.measurePolicy(topStart, false);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier = ModifierFactory.materialize(composer, fillMaxSize);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.measurePolicySetter, measure);
            ComposerUtils.set(composer, ComposeNodeCompanion.localMapSetter, localPhase);
            ComposeNodeSetter block = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, block);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.modifierSetter, modifier);
            BoxAlignment topCenter = Alignment.topCenter;
            androidx.compose.foundation.layout.b_2 box = androidx.compose.foundation.layout.b_2.a;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier topGradient = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(box.a(companion, topCenter),
                    1.0F), 150);
            // The stops go from near-opaque at the top, through a lighter stop at 0.45, to
            // transparent at the bottom of the 150-high strip.
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair(0.0F, new Color(ColorFactory.fromLong(4060809479L)));
            pairArr[1] = new Pair(0.45F, new Color(ColorFactory.fromLong(3003844871L)));
            pairArr[2] = new Pair(1.0F, new Color(Color.transparent));
            Pair[] stops = Arrays.copyOf(pairArr, 3);
            // Each offset packs x into the upper 32 bits and y into the lower. Both points have x
            // 0, so the gradient runs vertically; the end point's y is positive infinity.
            long gradientStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int length = stops.length;
            ArrayList colors = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                long color = ((Color) stops[index].second).value;
                colors.add(new Color(color));
            }
            int length1 = stops.length;
            ArrayList positions = new ArrayList<>(length1);
            for (int index = 0; index < length1; index++) {
                positions.add(Float.valueOf(((Number) stops[index].first).floatValue()));
            }
            ContentLayout.render(androidx.compose.foundation.a_2.a(topGradient, new GradientBrush(colors, positions, gradientStart, gradientEnd)),
                    composer, 0);
            Modifier bottomGradient = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(box.a(companion,
                    Alignment.bottomCenter), 1.0F), visible ? (float) 260 : 200);
            Color[] colorArr = new Color[2];
            colorArr[0] = new Color(Color.transparent);
            colorArr[1] = new Color(ColorFactory.fromLong(4061006858L));
            ContentLayout.render(androidx.compose.foundation.a_2.a(bottomGradient, GradientUtils.toColors(ArrayLists.asList(colorArr))), composer, 0);
            Modifier header = androidx.compose.foundation.layout.c_2.e(box.a(companion, topStart), 1.0F);
            float horizontalPadding = 48;
            Modifier headerPadding = androidx.compose.foundation.layout.a_2.i(header, horizontalPadding, 28, horizontalPadding, 0.0F, 8);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            HorizontalArrangement start = LayoutDefaults.start;
            RowMeasurePolicy headerPolicy = MeasurePolicies.measure(start, centerVertically, composer, 48);
            int hash2 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, headerPadding);
            ComposeNodeFactory constructor2 = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter measurePolicySetter = ComposeNodeCompanion.measurePolicySetter;
            ComposerUtils.set(composer, measurePolicySetter, headerPolicy);
            ComposeNodeSetter localMapSetter = ComposeNodeCompanion.localMapSetter;
            ComposerUtils.set(composer, localMapSetter, localPhase2);
            ComposeNodeSetter keySetter = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                DataStringUtils.updateCompositeKey(hash2, composer, hash2, keySetter);
            }
            ComposeNodeSetter modifierSetter = ComposeNodeCompanion.modifierSetter;
            ComposerUtils.set(composer, modifierSetter, modifier2);
            Modifier weighted = RowModifiers.fillWeight();
            RowMeasurePolicy titlePolicy = MeasurePolicies.measure(start, centerVertically, composer, 48);
            int hash3 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase3 = composer.currentCompositionLocalMap();
            Modifier modifier3 = ModifierFactory.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, titlePolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                DataStringUtils.updateCompositeKey(hash3, composer, hash3, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier3);
            String channelName;
            if (channel != null) {
                channelName = channel.name;
            } else {
                channelName = null;
            }
            // With no channel the header name is empty, not null, so toUpperCase always has a
            // string.
            String nameOrEmpty = channelName == null ? "" : channelName;
            Locale locale = Locale.ROOT;
            String upperName = nameOrEmpty.toUpperCase(locale);
            if (!(1.0F > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, false);
            long primary = PlayerTheme.primaryText;
            TextComponents.text(upperName, element, primary, TextUnits.sp(14), FontWeights.regular, null, TextUnits.sp(2), 1, 2, composer,
                    114847104, 32);
            if (bufferedMs != null) {
                composer.startReplaceableGroup(-1224608215);
                long buffered = bufferedMs;
                // Negatives clamp to 0, though the check above already needs at least 1000.
                // Examples: 3 725 000 ms → 3725 s → "1:02:05"; 95 000 ms → "1:35". Hours appear
                // only when nonzero, and Locale.ROOT keeps the digits ASCII.
                long seconds = (buffered < 0L ? 0L : buffered) / 1000L;
                long hours = seconds / 3600L;
                long minutes = seconds % 3600L / 60L;
                long secs = seconds % 60L;
                String badge = DrawableFactory.stringResourceFormat(2131886626,
                        new Object[]{hours > 0L
                        ? String.format(locale, "%d:%02d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}, 3))
                        : String.format(locale, "%d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(secs)}, 2))}, composer).toUpperCase(locale);
                Modifier badgeModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(companion,
                        12, 0.0F, 0.0F, 0.0F, 14), PlayerTheme.accent, Shapes.rounded(4)), 8, 3);
                TextComponents.text(badge, badgeModifier, PlayerTheme.onAccent, TextUnits.sp(10), FontWeights.bold, null, TextUnits.sp(1), 1, 0,
                        composer, 14183808, 288);
            } else {
                composer.startReplaceableGroup(685972936);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The clock shows live time from nowState, not the shifted position.
            TextComponents.text(PlayerTheme.formatClock(((Number) nowState.getValue()).longValue()), null, primary, TextUnits.sp(14), null, null,
                    0L, 1, 0, composer, 12586368, 370);
            composer.endGroup(true);
            if (navigation != null) {
                composer.startReplaceableGroup(1970805722);
                long nowMs = ((Number) nowState.getValue()).longValue();
                Modifier switcherModifier = androidx.compose.foundation.layout.a_2.i(box.a(companion, Alignment.topEnd), 0.0F, 92, 36, 0.0F, 9);
                // navigation's bits 7–9 move to slot 0, programs keeps slot 1, and imageLoader's
                // bits 19–21 move to bits 10–12. now and modifier are left for channelSwitcher to
                // compare.
                channelSwitcher(navigation, programs, nowMs, imageLoader, switcherModifier, composer,
                        i1 >> 6 & 0xe | i1 & 0x70 | i1 >> 9 & 0x1c00);
            } else {
                composer.startReplaceableGroup(958864480);
            }
            composer.endGroup(false);
            Modifier bottom = androidx.compose.foundation.layout.c_2.e(box.a(companion, Alignment.bottomStart), 1.0F);
            Modifier bottomPadding = androidx.compose.foundation.layout.a_2.i(bottom, horizontalPadding, 0.0F, horizontalPadding, 24, 2);
            VerticalArrangement top = LayoutDefaults.top;
            HorizontalAlignment startAlignment = Alignment.start;
            ColumnMeasurePolicy bottomPolicy = ColumnMeasurePolicies.measure(top, startAlignment, composer, 0);
            int hash4 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase4 = composer.currentCompositionLocalMap();
            Modifier modifier4 = ModifierFactory.materialize(composer, bottomPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, bottomPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase4);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                DataStringUtils.updateCompositeKey(hash4, composer, hash4, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier4);
            RowMeasurePolicy infoPolicy = MeasurePolicies.measure(start, Alignment.bottom, composer, 48);
            int hash5 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase5 = composer.currentCompositionLocalMap();
            Modifier modifier5 = ModifierFactory.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, infoPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase5);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                DataStringUtils.updateCompositeKey(hash5, composer, hash5, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier5);
            if (channel != null) {
                composer.startReplaceableGroup(137220607);
                Modifier logoModifier = androidx.compose.foundation.layout.a_2.i(companion, 0.0F, 0.0F, 14, 4, 3);
                // The logo uses horizontalPadding (48) as its size. imageLoader's bits 19–21 move
                // to slot 1. The channel slot is left zero so channelLogo compares it, and size
                // and modifier get both bits (0xd80), read as unchanged.
                channelLogo(channel, imageLoader, horizontalPadding, logoModifier, composer, i1 >> 15 & 0x70 | 0xd80);
            } else {
                composer.startReplaceableGroup(-48032518);
            }
            composer.endGroup(false);
            Modifier weighted2 = RowModifiers.fillWeight();
            ColumnMeasurePolicy textPolicy = ColumnMeasurePolicies.measure(top, startAlignment, composer, 0);
            int hash6 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase6 = composer.currentCompositionLocalMap();
            Modifier modifier6 = ModifierFactory.materialize(composer, weighted2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, textPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase6);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash6)) {
                DataStringUtils.updateCompositeKey(hash6, composer, hash6, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier6);
            String title;
            if (current != null) {
                title = current.title;
            } else {
                title = null;
            }
            if (title == null) {
                composer.startReplaceableGroup(757862170);
                // The fallback title resource is used when the lookup finds no program at the
                // shown position.
                title = DrawableFactory.stringResource(2131886635, composer);
            } else {
                composer.startReplaceableGroup(757861612);
            }
            composer.endGroup(false);
            String upperTitle = title.toUpperCase(locale);
            TextComponents.text(upperTitle, null, primary, TextUnits.sp(42), FontWeights.extraBold, FontSets.secondaryFontFamily, 0L, 1, 2, composer,
                    113470848, 66);
            String subtitle;
            // Without an error, the subtitle joins the time range and playback.detail with " · ",
            // skipping nulls. An error replaces both and is drawn in the primary color. When both
            // parts are null the string is empty and the line is left out.
            if (error == null) {
                subtitle = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{current != null
                        ? PlayerTheme.formatClock(current.startMs) + " \u2013 " + PlayerTheme.formatClock(current.endMs) : null,
                        playback.detail}), " \u00b7 ", null, null, null, 62);
            } else {
                subtitle = error;
            }
            if (subtitle.length() > 0) {
                composer.startReplaceableGroup(757884163);
                TextComponents.text(subtitle, null, error == null ? PlayerTheme.secondaryText : primary, TextUnits.sp(12), null, null, 0L, 1, 2,
                        composer, 113249280, 114);
            } else {
                composer.startReplaceableGroup(2011786832);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            if (nextProgram != null) {
                composer.startReplaceableGroup(137261300);
                Object[] args = new Object[2];
                args[0] = nextProgram.title;
                args[1] = PlayerTheme.formatClock(nextProgram.startMs);
                TextComponents.text(DrawableFactory.stringResourceFormat(2131886647, args, composer),
                        androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.i(companion, 16, 0.0F,
                        0.0F, 2, 6), 260), PlayerTheme.secondaryText, TextUnits.sp(11), null, null, 0L, 1, 2, composer, 113249712, 112);
            } else {
                composer.startReplaceableGroup(-48032518);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            if (current != null) {
                composer.startReplaceableGroup(2076136220);
                long startMs = current.startMs;
                long endMs = current.endMs;
                long nowMs = ((Number) nowState.getValue()).longValue();
                ProgressRange progress;
                // A program with a zero or negative span gets no bar, which avoids dividing by a
                // non-positive duration.
                if (endMs <= startMs) {
                    progress = null;
                } else {
                    // Fractions of the program at the shown position and at live time
                    float duration = endMs - startMs;
                    // Program 19:00–20:00, live time 19:45 and 15 minutes buffered give 0.5 for
                    // the shown position and 0.75 for live. Both clamp to 0–1 outside the program.
                    progress = new ProgressRange(MathUtils.coerceIn((nowMs - (bufferedMs != null ? bufferedMs.longValue() : 0L) - startMs) / duration, 0.0F, 1.0F),
                            MathUtils.coerceIn((nowMs - startMs) / duration, 0.0F, 1.0F));
                }
                if (progress != null) {
                    composer.startReplaceableGroup(2145186382);
                    // The shown-time label appears only while a buffer offset applies.
                    programProgress(current, progress, bufferedMs != null ? PlayerTheme.formatClock(displayMillis) : null, composer, 0);
                } else {
                    composer.startReplaceableGroup(2067535766);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(2067535766);
            }
            composer.endGroup(false);
            if (visible) {
                composer.startReplaceableGroup(2145190477);
                // expanded is passed as the sheet's visible flag. playback's bits stay in place;
                // expanded moves from bits 10–12 to slot 1, player from bits 16–18 to slot 2, and
                // controls from bits 25–27 to slot 4. initialFocus (0xc00) and modifier (0x30000)
                // get both flag bits, which the sheet's mask reads as unchanged.
                trackSettingsSheet(playback, expanded, player, initialFocus, controls,
                        androidx.compose.foundation.layout.a_2.i(companion, 0.0F, 12, 0.0F, 0.0F, 13), composer,
                        i1 & 0xe | 0x30000 | i1 >> 6 & 0x70 | i1 >> 9 & 0x380 | 0xc00 | i1 >> 12 & 0xe000);
            } else {
                composer.startReplaceableGroup(2067535766);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenTitleFunction(playback, programs, navigation, expanded, visible, player, imageLoader, initialFocus,
                    controls, i);
        }
    }

    public static final void programProgress(IptvProgram program, ProgressRange progress, String bufferedLabel, Composer composer, int i) {
        composer.startRestartGroup(-1864445914);
        int i1 = i | (composer.changed(program) ? 4 : 2) | (composer.changed(progress) ? 32 : 16) | (composer.changed(bufferedLabel) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier padding = androidx.compose.foundation.layout.a_2.i(companion, 0.0F, 6, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.measure(LayoutDefaults.top, Alignment.start, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierFactory.materialize(composer, padding);
            UiNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter measurePolicySetter = ComposeNodeCompanion.measurePolicySetter;
            ComposerUtils.set(composer, measurePolicySetter, columnPolicy);
            ComposeNodeSetter localMapSetter = ComposeNodeCompanion.localMapSetter;
            ComposerUtils.set(composer, localMapSetter, localPhase);
            ComposeNodeSetter keySetter = ComposeNodeCompanion.keySetter;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DataStringUtils.updateCompositeKey(hash, composer, hash, keySetter);
            }
            ComposeNodeSetter modifierSetter = ComposeNodeCompanion.modifierSetter;
            ComposerUtils.set(composer, modifierSetter, modifier1);
            // A full-width strip 34 high whose content receives the measured constraints together
            // with the fractions and the label.
            BoxLayout.withConstraints(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(companion, 1.0F), 34),
                    null, ComposableLambdas.rememberComposableLambda(-794863886, new ProgressBarContent(progress, bufferedLabel, 2), composer), composer, 3078);
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
            RowMeasurePolicy rowPolicy = MeasurePolicies.measure(LayoutDefaults.start, Alignment.top, composer, 0);
            int hash1 = Long.hashCode(composer.compositeKeyHash);
            ComposeNodeHolder localPhase1 = composer.currentCompositionLocalMap();
            Modifier modifier2 = ModifierFactory.materialize(composer, fullWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, measurePolicySetter, rowPolicy);
            ComposerUtils.set(composer, localMapSetter, localPhase1);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                DataStringUtils.updateCompositeKey(hash1, composer, hash1, keySetter);
            }
            ComposerUtils.set(composer, modifierSetter, modifier2);
            String startLabel = PlayerTheme.formatClock(program.startMs);
            long secondary = PlayerTheme.secondaryText;
            TextComponents.text(startLabel, null, secondary, TextUnits.sp(10), null, null, 0L, 0, 0, composer, 3456, 498);
            if (!(1.0F > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the end time to the right edge.
            BoxLayout.spacer(composer, new LayoutWeightElement(1.0F, true));
            TextComponents.text(PlayerTheme.formatClock(program.endMs), null, secondary, TextUnits.sp(10), null, null, 0L, 0, 0, composer, 3456, 498);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableRestart(i, 1, program, progress, bufferedLabel);
        }
    }

    /**
     * Reads the selection once, at the moment of the call. first uses type 1 and feeds the audio
     * button in trackSettingsSheet; second uses type 3 and feeds the other track button.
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
        // A disabled type returns null without looking at the tracks. The sheet then shows its
        // default description text.
        boolean contains = player.getTrackSelectionParameters().disabledTrackTypes.contains(trackType);
        String s = null;
        if (!contains) {
            // Only the first selected track of the first group of this type that has any selection
            // is used. The method returns from inside the loop as soon as one is found.
            ListIterator iterator = player.getCurrentTracks().groups.listIterator(0);
            while (iterator.hasNext()) {
                TrackGroupState group = (TrackGroupState) iterator.next();
                if (group.mediaTrackGroup.type == trackType) {
                    int length = group.length;
                    for (int index = 0; index < length; index++) {
                        if (group.trackSelected[index]) {
                            Format format = group.getTrackFormat(index);
                            String label = format.label;
                            String language = format.language;
                            Locale locale = Locale.getDefault();
                            resolve: {
                                String s1;
                                if (label != null) {
                                    // A label that trims to empty falls through to the language
                                    // tag, as if no label were set.
                                    s1 = StringExtensions.trim(label).toString();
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
                                    String s2 = StringExtensions.trim(language).toString();
                                    if (s2 != null) {
                                        // "und" counts as no language, the same as an empty tag. A
                                        // track with neither a label nor a usable language gets
                                        // the "Track n" fallback.
                                        if (s2.length() <= 0 || s2.equals("und")) {
                                            s2 = null;
                                        }
                                        if (s2 != null) {
                                            // Map a three-letter code to its two-letter language tag
                                            if (s2.length() == 3) {
                                                // Scans every ISO language code on each call, one
                                                // getISO3Language per code, until a match is found.
                                                // A tag of any other length skips the scan.
                                                String[] isoLanguages = Locale.getISOLanguages();
                                                for (String code : isoLanguages) {
                                                    Object iso3Language;
                                                    // getISO3Language throws MissingResourceException
                                                    // for a code with no three-letter form. Such a code
                                                    // counts as no match, and the scan goes on instead
                                                    // of aborting the lookup.
                                                    try {
                                                        iso3Language = Locale.forLanguageTag(code).getISO3Language();
                                                    } catch (Throwable e1) {
                                                        iso3Language = ResultUtils.createFailure(e1);
                                                    }
                                                    if (iso3Language instanceof Failure) {
                                                        iso3Language = null;
                                                    }
                                                    // getISO3Language returns lower-case codes, so the
                                                    // tag is lower-cased before comparing. Both "DEU"
                                                    // and "deu" map to "de".
                                                    String lower = s2.toLowerCase(Locale.ROOT);
                                                    if (Intrinsics.areEqual(iso3Language, lower)) {
                                                        s = code;
                                                        break;
                                                    }
                                                }
                                            }
                                            // With no match the tag is kept as given, e.g. an
                                            // unknown "xyz" stays "xyz" and still goes to the
                                            // display-name lookup.
                                            if (s == null) {
                                                s = s2;
                                            }
                                            // The name is rendered in the device's default locale,
                                            // read again on every call, so labels follow a locale
                                            // change the next time this runs.
                                            s1 = Locale.forLanguageTag(s).getDisplayLanguage(locale);
                                            // A blank display name, or one that only repeats the
                                            // tag ignoring case, leaves the trimmed tag itself as
                                            // the result.
                                            if (!StringExtensions.isBlank(s1) && !s1.equalsIgnoreCase(s2)) {
                                                if (s1.length() <= 0) {
                                                    s = s1;
                                                } else {
                                                    // The first letter is titlecased in the display
                                                    // locale. With a French default locale, "deu"
                                                    // becomes "de", then "allemand", then "Allemand".
                                                    String s3 = String.valueOf(CharCase.titlecase(s1.charAt(0), locale));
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
                            // The fallback number is 1-based: index 0 gives "Track 1".
                            return s == null ? "Track " + (index + 1) : s;
                        }
                    }
                }
            }
        }
        // Also reached when the type is not disabled but no group of this type has a selected
        // track.
        return null;
    }
}
