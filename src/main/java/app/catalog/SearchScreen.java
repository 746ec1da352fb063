package app.catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import api.DefaultLocalProvider;
import app.binders.ResultsFragmentBinder;
import app.dispatch2.ComposerEmpty;
import app.dispatch2.ComposerUtils;
import app.dispatch2.CompositionLocalValues;
import app.dispatch2.EmptyMarker;
import app.dispatch2.MutableComposeState;
import app.dispatch2.UiComposer;
import app.errors.Checks;
import app.focus.FocusHandle;
import app.fonts.DataStringUtils;
import app.fragmentholder.EmbeddedFragmentState;
import app.fragmenthost.FragmentHost;
import app.fragmentstate.FragmentStateKeeper;
import app.work.TaggedHolder;
import app.input.SettingsState;
import app.lambdas.ComposableLambdas;
import app.media.session.DrawableFactory;
import app.navigation.NavDestination;
import app.navigation.NavigationComponents;
import app.node.NodeConstructor;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.grid.GridRowPresenter;
import app.saveable.Saveables;
import app.saveable.StateHolder;
import app.speech.SpeechSearchKt;
import app.sync.ComposeLambda;
import app.text.SaveLambda;
import app.theme.AppTheme;
import app.ui.Alignments;
import app.ui.EmptyModifier;
import app.ui.ModifierChain;
import app.ui.ModifierFactory;
import app.ui.VerticalAlignment;
import app.ui.compose.TextComposables;
import app.ui.compose.ValueCallbackAdapter;
import app.ui.tasks.BoxLayout;
import app.ui.tasks.BoxMeasure;
import app.ui.tasks.LayoutDefaults;
import app.ui.tasks.MeasurePolicies;
import app.ui.tasks.RowMeasure;
import app.ui.tasks.Spacing;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body as a Function2 of (composer, changed flags). Kind 0 is the themed root that
 * wraps a kind 1 instance; any other kind draws the search screen itself.
 */
public final class SearchScreen implements Function2 {
    public final int kind;
    public final DiscoverFragment host;

    public SearchScreen(DiscoverFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    int intValue = (Integer) obj2;
                    // Low flag bits equal to 2 mean the caller reports nothing changed, so the
                    // body may be skipped. skipToGroupEnd keeps the composer's slot position in
                    // step when it is.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        // The wrapped lambda is remembered under a fixed key. Changing that key
                        // discards its remembered state.
                        AppTheme.wrap(null, null, null, ComposableLambdas.rememberLambda(-1681641096, new SearchScreen(this.host, 1), composer), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldCompose = composer.shouldCompose(intValue & 1, (intValue & 3) != 2);
                    Unit unit = Unit.INSTANCE;
                    if (shouldCompose) {
                        // Context is read from the composition local on every pass. It is also a
                        // key for the fragment binder below.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                        // Remembered values are read back by position. Every remember block in
                        // this body must run in the same order on every pass, or each slot hands
                        // back another block's object.
                        Object scopeValue = composer.rememberedValue();
                        EmptyMarker empty = ComposerEmpty.EMPTY;
                        if (scopeValue == empty) {
                            scopeValue = ComposerUtils.createCoroutineScope(composer);
                            composer.updateRememberedValue(scopeValue);
                        }
                        CoroutineScope scope = (CoroutineScope) scopeValue;
                        Object adapterValue = composer.rememberedValue();
                        if (adapterValue == empty) {
                            // One adapter instance lives for the whole composition. It is passed
                            // to the collector, every search action and the fragment binder, and a
                            // new instance would rebuild all of them through changedInstance.
                            adapterValue = new androidx.leanback.widget.b_2(new GridRowPresenter(0));
                            composer.updateRememberedValue(adapterValue);
                        }
                        androidx.leanback.widget.b_2 resultAdapter = (androidx.leanback.widget.b_2) adapterValue;
                        Object searchFocusValue = composer.rememberedValue();
                        if (searchFocusValue == empty) {
                            // searchFocus is attached to the search field. The second handle,
                            // focusRequester, goes to the embedded results content and is also
                            // handed to every search action.
                            searchFocusValue = new FocusHandle();
                            composer.updateRememberedValue(searchFocusValue);
                        }
                        FocusHandle searchFocus = (FocusHandle) searchFocusValue;
                        Object focusRequesterValue = composer.rememberedValue();
                        if (focusRequesterValue == empty) {
                            focusRequesterValue = new FocusHandle();
                            composer.updateRememberedValue(focusRequesterValue);
                        }
                        FocusHandle focusRequester = (FocusHandle) focusRequesterValue;
                        // Not remembered: speech availability is checked again on every pass and
                        // picks the group below.
                        boolean speechAvailable = DrawableFactory.isSpeechAvailable(null, composer, 1);
                        Object errorValue = composer.rememberedValue();
                        if (errorValue == empty) {
                            // Both visibility flags start false. This body only reads them; the
                            // collector and the search actions receive them to write.
                            errorValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(errorValue);
                        }
                        MutableComposeState errorVisible = (MutableComposeState) errorValue;
                        Object messageValue = composer.rememberedValue();
                        if (messageValue == empty) {
                            messageValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(messageValue);
                        }
                        MutableComposeState messageVisible = (MutableComposeState) messageValue;
                        Object[] inputs = new Object[0];
                        Object initializerValue = composer.rememberedValue();
                        if (initializerValue == empty) {
                            initializerValue = new DefaultLocalProvider(28);
                            composer.updateRememberedValue(initializerValue);
                        }
                        Function0 initializer = (Function0) initializerValue;
                        // The inputs are empty, so the saved query is never reset by a key change.
                        // It is restored through the save/restore pair rather than rebuilt from
                        // the initializer.
                        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
                        SaveLambda save = new SaveLambda(23);
                        StateHolder restore = new StateHolder();
                        MutableComposeState queryState = (MutableComposeState) Saveables.rememberSaveable(inputsCopy, new TaggedHolder(save, restore, 7), initializer, composer, 3456, 0);
                        Object focusedItemValue = composer.rememberedValue();
                        if (focusedItemValue == empty) {
                            // Focused item and result state both start null and are remembered
                            // without keys, so they outlive any rebuilt handler.
                            focusedItemValue = ComposerUtils.mutableStateOf(null);
                            composer.updateRememberedValue(focusedItemValue);
                        }
                        MutableComposeState focusedItem = (MutableComposeState) focusedItemValue;
                        Object resultValue = composer.rememberedValue();
                        if (resultValue == empty) {
                            resultValue = ComposerUtils.mutableStateOf(null);
                            composer.updateRememberedValue(resultValue);
                        }
                        MutableComposeState resultState = (MutableComposeState) resultValue;
                        Object atomicLongValue = composer.rememberedValue();
                        if (atomicLongValue == empty) {
                            // A single AtomicLong, starting at 0, is shared by the collector and
                            // every search path, so they all see one value.
                            atomicLongValue = new AtomicLong();
                            composer.updateRememberedValue(atomicLongValue);
                        }
                        AtomicLong atomicLong = (AtomicLong) atomicLongValue;
                        DiscoverFragment host = this.host;
                        // Uses | rather than || so every changed check runs. Each check reads and
                        // records its own slot, and short-circuiting would skip slots and misalign
                        // later reads.
                        boolean changed = composer.changedInstance(host) | composer.changed(queryState) | composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope);
                        Object collector = composer.rememberedValue();
                        // The collector is rebuilt only when a keyed input changes. The
                        // visibility, result and focus states are stable remembered objects, so
                        // they need no key.
                        if (changed || collector == empty) {
                            SearchQueryCollector searchQueryCollector = new SearchQueryCollector(host, searchFocus, queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, focusedItem, focusRequester, null);
                            composer.updateRememberedValue(searchQueryCollector);
                            collector = searchQueryCollector;
                        }
                        // Unit is the only key passed with the collector.
                        ComposerUtils.launchedEffect(composer, (Function2) collector, unit);
                        BoxMeasure columnPolicy = BoxLayout.measurePolicy(LayoutDefaults.TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalValues locals = composer.currentLocals();
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        ModifierChain columnModifier = ModifierFactory.materialize(composer, emptyModifier);
                        NodeFactory.INSTANCE.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // Node pattern: create the node on first insertion, otherwise reuse the
                        // existing one, then apply measure policy, locals, key hash and modifier.
                        // The same sequence repeats for the row and the error row.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        ComposerUtils.updateNode(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        ComposerUtils.updateNode(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The key hash is only written when inserting or when the stored value
                        // differs, so an unchanged node is left alone.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            DataStringUtils.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        ComposerUtils.updateNode(composer, setModifier, columnModifier);
                        // First child of the column, so the navigation bar sits above the search
                        // row.
                        NavigationComponents.navigationBar(NavDestination.Search, composer, 6);
                        Spacing spacing = LayoutDefaults.spacedBy(12);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        ModifierChain rowBase = androidx.compose.foundation.a_2.g(androidx.compose.ui.focus.a_2.c(emptyModifier, FocusHandle.DEFAULT));
                        // The same 48 is passed for the search row, the message text and the error
                        // row. Changing it moves all three together.
                        float horizontalPadding = 48;
                        ModifierChain rowPadded = androidx.compose.foundation.layout.a_2.h(rowBase, horizontalPadding, 0.0F, 2);
                        RowMeasure rowPolicy = MeasurePolicies.rowMeasure(spacing, centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalValues rowLocals = composer.currentLocals();
                        ModifierChain rowModifier = ModifierFactory.materialize(composer, rowPadded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.updateNode(composer, setMeasurePolicy, rowPolicy);
                        ComposerUtils.updateNode(composer, setLocals, rowLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            DataStringUtils.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposerUtils.updateNode(composer, setModifier, rowModifier);
                        // Both branches open a replaceable group with distinct keys and share the
                        // single end call below. Any early return inside a branch would unbalance
                        // the groups.
                        if (speechAvailable) {
                            composer.startReplaceableGroup(-917354484);
                            boolean queryChanged = composer.changed(queryState);
                            Object speechResult = composer.rememberedValue();
                            if (queryChanged || speechResult == empty) {
                                // Rebuilt whenever queryState changes so the speech callback
                                // writes into the current state object.
                                speechResult = new ValueCallbackAdapter(queryState, 13);
                                composer.updateRememberedValue(speechResult);
                            }
                            Function1 onSpeechResult = (Function1) speechResult;
                            boolean changed2 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                            Object speechSubmit = composer.rememberedValue();
                            if (changed2 || speechSubmit == empty) {
                                // Kind 0: the speech button's submit action.
                                speechSubmit = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester, 0);
                                composer.updateRememberedValue(speechSubmit);
                            }
                            SpeechSearchKt.speechButton(onSpeechResult, (Function0) speechSubmit, null, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-928465628);
                        }
                        composer.endReplaceableGroup(false);
                        // The query text is read from state on every pass, so the field shows the
                        // latest saved or typed value.
                        String queryText = ((SettingsState) queryState.getValue()).annotated.text;
                        boolean changed3 = composer.changed(queryState) | composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host);
                        Object changeHandler = composer.rememberedValue();
                        if (changed3 || changeHandler == empty) {
                            changeHandler = new SearchQueryChangeHandler(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester);
                            composer.updateRememberedValue(changeHandler);
                        }
                        Function1 onQueryChange = (Function1) changeHandler;
                        boolean changed4 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                        Object submitAction = composer.rememberedValue();
                        if (changed4 || submitAction == empty) {
                            // Kind 1: the field's submit action. It is rebuilt under the same keys
                            // as the speech and retry actions.
                            SearchSubmitAction searchSubmitAction = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester, 1);
                            composer.updateRememberedValue(searchSubmitAction);
                            submitAction = searchSubmitAction;
                        }
                        Function0 onSubmit = (Function0) submitAction;
                        if (!(1.0F > 0.0)) {
                            Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill gives the field the row width left after the
                        // optional speech button.
                        SpeechSearchKt.searchField(queryText, onQueryChange, onSubmit, androidx.compose.ui.focus.a_2.b(new LayoutWeightElement(1.0F, true), searchFocus),
                                composer, 0);
                        // Closes the row node opened with the second startReusableNode.
                        composer.endReplaceableGroup(true);
                        // The message and error blocks are independent. Both can show at once, in
                        // this order, under the row.
                        if ((Boolean) messageVisible.getValue()) {
                            composer.startReplaceableGroup(-2042193609);
                            String string = host.getString(2131886804);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            TextComposables.text(string, androidx.compose.foundation.layout.a_2.h(emptyModifier, horizontalPadding, 0.0F, 2), 0L, 0L, null, null,
                                    0L, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
                        } else {
                            composer.startReplaceableGroup(1104813216);
                        }
                        composer.endReplaceableGroup(false);
                        // The error row adds a retry button next to the error text.
                        if ((Boolean) errorVisible.getValue()) {
                            composer.startReplaceableGroup(-2042189971);
                            ModifierChain errorPadded = androidx.compose.foundation.layout.a_2.h(emptyModifier, horizontalPadding, 0.0F, 2);
                            RowMeasure errorRowPolicy = MeasurePolicies.rowMeasure(LayoutDefaults.START, Alignments.TOP, composer, 0);
                            int errorKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalValues errorLocals = composer.currentLocals();
                            ModifierChain errorModifier = ModifierFactory.materialize(composer, errorPadded);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.updateNode(composer, setMeasurePolicy, errorRowPolicy);
                            ComposerUtils.updateNode(composer, setLocals, errorLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), errorKeyHash)) {
                                DataStringUtils.setKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash);
                            }
                            ComposerUtils.updateNode(composer, setModifier, errorModifier);
                            String string = host.getString(2131886803);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            TextComposables.text(string, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            boolean changed5 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                            Object retryAction = composer.rememberedValue();
                            if (changed5 || retryAction == empty) {
                                // Kind 2: the retry action, keyed like the other submit actions.
                                SearchSubmitAction searchSubmitAction = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem,
                                        focusRequester, 2);
                                composer.updateRememberedValue(searchSubmitAction);
                                retryAction = searchSubmitAction;
                            }
                            android.support.v4.media.session.b_2.a((Function0) retryAction, null, false, null, null, null,
                                    ComposableLambdas.rememberLambda(-1650685699, new ComposeLambda(8, host), composer), composer, 100663296, 254);
                            // Closes the error row node. The following endReplaceableGroup closes
                            // the conditional group.
                            composer.endReplaceableGroup(true);
                        } else {
                            composer.startReplaceableGroup(1104813216);
                        }
                        composer.endReplaceableGroup(false);
                        // The results content takes focusRequester, so search actions can move
                        // focus into it.
                        ModifierChain contentBase = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.a_2.g(emptyModifier), focusRequester);
                        Object focusChange = composer.rememberedValue();
                        if (focusChange == empty) {
                            // Remembered without keys, since focusedItem itself never changes
                            // identity.
                            focusChange = new ValueCallbackAdapter(focusedItem, 14);
                            composer.updateRememberedValue(focusChange);
                        }
                        ModifierChain contentModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.ui.focus.a_2.a(contentBase,
                                (Function1) focusChange), 0.0F, 5, 0.0F, 0.0F, 13).then(androidx.compose.foundation.layout.c_2.c);
                        boolean changed6 = composer.changedInstance(resultAdapter) | composer.changedInstance(host) | composer.changedInstance(scope) | composer.changedInstance(context);
                        Object binder = composer.rememberedValue();
                        if (changed6 || binder == empty) {
                            // Rebuilt when the adapter, host, scope or context changes. The
                            // embedded fragment then gets a binder holding the current references.
                            ResultsFragmentBinder fragmentBinder = new ResultsFragmentBinder(resultAdapter, focusedItem, host, scope, context, 3);
                            composer.updateRememberedValue(fragmentBinder);
                            binder = fragmentBinder;
                        }
                        Function1 onFragmentUpdate = (Function1) binder;
                        // An explicit group around the fragment state keeps its remembered slot
                        // separate from the surrounding blocks.
                        composer.startGroup(1765406104);
                        EmbeddedFragmentState fragmentState = FragmentStateKeeper.remember(composer);
                        Bundle bundle = Bundle.EMPTY;
                        FragmentHost.embed(androidx.leanback.app.m.class, contentModifier, fragmentState, onFragmentUpdate, composer, 0);
                        // Closes the group opened just above.
                        composer.endReplaceableGroup(false);
                        // Closes the outer column node.
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
