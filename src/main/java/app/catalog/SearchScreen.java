/*
 * Builds the search screen as Compose content, choosing a branch by kind: kind 0 wraps a kind 1
 * instance in AppTheme, and any other kind composes the screen itself. That branch remembers one
 * coroutine scope, one results adapter, two focus requesters, visibility flags, a saveable query
 * and a timestamp holder. It then hands the same set to every search callback it creates: the
 * launched collector, the voice bar, the search bar and the retry button. Results go into the
 * shared ArrayObjectAdapter, which an embedded RowsSupportFragment displays.
 */
package app.catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.material3.ButtonKt;
import theme.AppThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRestorerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import api.DefaultLocalProvider;
import app.binders.ResultsFragmentBinder;
import app.dispatch2.ComposerUtils;
import kotlin.jvm.internal.Intrinsics;
import app.fragmentholder.EmbeddedFragmentState;
import app.fragmenthost.FragmentHost;
import app.fragmentstate.FragmentStateKeeper;
import app.media.session.DrawableFactory;
import app.navigation.NavDestination;
import app.navigation.NavigationComponents;
import app.speech.SpeechSearchKt;
import app.sync.ComposeLambda;
import app.ui.compose.ComposeCalls;
import app.ui.compose.TextComposables;
import app.ui.compose.ValueCallbackAdapter;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable lambda body taking the Composer and its changed flags. kind is fixed at construction
 * and only selects which branch invoke runs.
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
        // Kind 0 is the themed wrapper; every other value, including the 1 it creates, builds the
        // screen.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Under Compose's changed-flag convention, the low two bits equal 2 when the
                    // caller reports nothing changed. The body is skipped only then, and only if
                    // the composer allows skipping.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // rememberComposableLambda with a fixed key keeps one lambda instance
                        // across compositions, so the theme content is not seen as a new parameter
                        // each time.
                        AppThemeKt.AppTheme(null, null, null, (Function2) ComposerUtils.rememberComposableLambda(-1681641096, new SearchScreen(this.host, 1), composer), composer, 3072, 7);
                    } else {
                        // Keeps the previously emitted output for this group instead of re-running
                        // the body.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldCompose = composer.shouldExecute((intValue & 3) != 2, intValue & 1);
                    Unit unit = Unit.INSTANCE;
                    if (shouldCompose) {
                        // The context is used only as a key for rebuilding the fragment binder
                        // further down.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        // Remembered slots are read strictly in sequence, and each rememberedValue
                        // returns the next slot. Adding, removing, reordering or conditionally
                        // skipping any remember step below therefore shifts every later slot.
                        Object scopeValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Empty marks a slot filled for the first time. The scope is created only
                        // then and reused afterwards, so callbacks keep one scope instance and
                        // changedInstance(scope) stays false.
                        if (scopeValue == empty) {
                            scopeValue = ComposerUtils.createCoroutineScope(composer);
                            composer.updateRememberedValue(scopeValue);
                        }
                        CoroutineScope scope = (CoroutineScope) scopeValue;
                        Object adapterValue = composer.rememberedValue();
                        if (adapterValue == empty) {
                            // The single result adapter, with a ListRowPresenter, is shared by
                            // every search callback and by the fragment binder that displays it.
                            adapterValue = new ArrayObjectAdapter(new ListRowPresenter());
                            composer.updateRememberedValue(adapterValue);
                        }
                        ArrayObjectAdapter resultAdapter = (ArrayObjectAdapter) adapterValue;
                        Object searchFocusValue = composer.rememberedValue();
                        if (searchFocusValue == empty) {
                            // Focus requester attached to the search bar through its modifier.
                            searchFocusValue = new FocusRequester();
                            composer.updateRememberedValue(searchFocusValue);
                        }
                        FocusRequester searchFocus = (FocusRequester) searchFocusValue;
                        Object focusRequesterValue = composer.rememberedValue();
                        if (focusRequesterValue == empty) {
                            // Second focus requester, attached to the results area and also given
                            // to every search callback.
                            focusRequesterValue = new FocusRequester();
                            composer.updateRememberedValue(focusRequesterValue);
                        }
                        FocusRequester focusRequester = (FocusRequester) focusRequesterValue;
                        // The result decides whether the voice search bar is composed at the start
                        // of the row.
                        boolean speechAvailable = DrawableFactory.isSpeechAvailable(null, composer, 1);
                        Object errorValue = composer.rememberedValue();
                        if (errorValue == empty) {
                            // The error row stays hidden until something sets this to true.
                            errorValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(errorValue);
                        }
                        MutableState errorVisible = (MutableState) errorValue;
                        Object messageValue = composer.rememberedValue();
                        if (messageValue == empty) {
                            // The message text stays hidden until something sets this to true.
                            messageValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(messageValue);
                        }
                        MutableState messageVisible = (MutableState) messageValue;
                        // With no inputs, the saved query is never reset by an input change, only
                        // by being written.
                        Object[] inputs = new Object[0];
                        Object initializerValue = composer.rememberedValue();
                        if (initializerValue == empty) {
                            // The initializer is remembered so rememberSaveable receives the same
                            // Function0 instance on each composition.
                            initializerValue = new DefaultLocalProvider(28);
                            composer.updateRememberedValue(initializerValue);
                        }
                        Function0 initializer = (Function0) initializerValue;
                        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
                        // The query is restored through the TextFieldValue saver wrapped in a
                        // MutableState saver, so text and selection survive saved-state
                        // restoration. On first creation, the initializer supplies the starting
                        // state.
                        MutableState queryState = (MutableState) RememberSaveableKt.rememberSaveable(inputsCopy, RememberSaveableKt.mutableStateSaver(TextFieldValue.Companion.getSaver()), (String) null, (Function0<MutableState<TextFieldValue>>) initializer, composer, 3456, 0);
                        Object focusedItemValue = composer.rememberedValue();
                        if (focusedItemValue == empty) {
                            // No item is focused until the focus-properties callback on the
                            // results area records one.
                            focusedItemValue = ComposerUtils.mutableStateOf(null);
                            composer.updateRememberedValue(focusedItemValue);
                        }
                        MutableState focusedItem = (MutableState) focusedItemValue;
                        Object resultValue = composer.rememberedValue();
                        if (resultValue == empty) {
                            // The result state starts null and is shared with every search
                            // callback.
                            resultValue = ComposerUtils.mutableStateOf(null);
                            composer.updateRememberedValue(resultValue);
                        }
                        MutableState resultState = (MutableState) resultValue;
                        Object atomicLongValue = composer.rememberedValue();
                        if (atomicLongValue == empty) {
                            // The AtomicLong starts at 0 and is handed to every search callback as
                            // lastSearchTime, so all of them read and update one counter.
                            atomicLongValue = new AtomicLong();
                            composer.updateRememberedValue(atomicLongValue);
                        }
                        AtomicLong atomicLong = (AtomicLong) atomicLongValue;
                        DiscoverFragment host = this.host;
                        // Uses non-short-circuit | so every changed and changedInstance check runs
                        // and records its slot on every composition. With ||, a true early term
                        // would skip later checks and misalign the slots.
                        boolean changed = composer.changedInstance(host) | composer.changed(queryState) | composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope);
                        Object collector = composer.rememberedValue();
                        // The collector is rebuilt only when one of the checked objects changes.
                        // The other state holders are remembered once, so their identities never
                        // need checking.
                        if (changed || collector == empty) {
                            SearchQueryCollector searchQueryCollector = new SearchQueryCollector(host, searchFocus, queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, focusedItem, focusRequester, null);
                            composer.updateRememberedValue(searchQueryCollector);
                            collector = searchQueryCollector;
                        }
                        // The key passed is the constant Unit, so the key itself does not change
                        // between compositions.
                        ComposerUtils.launchedEffect(composer, (Function2) collector, unit);
                        // Column layout with top arrangement and start alignment, holding the
                        // header, the search row, the message, the error row and the results.
                        MeasurePolicy columnPolicy = ComposerUtils.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier emptyModifier = Modifier.Companion;
                        Modifier columnModifier = ComposerUtils.materializeModifier(composer, emptyModifier);
                                                // Each layout node below follows the same steps:
                                                // start a reusable node, create it on first
                                                // insertion or reuse it, then set the measure
                                                // policy, locals, key hash and modifier.
                                                Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposerUtils.SET_MEASURE_POLICY;
                        ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposerUtils.SET_LOCALS;
                        ComposerUtils.set(composer, setLocals, locals);
                        Function2 setKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
                        // The composite key hash is written only on insertion or when the stored
                        // hash differs, which avoids redundant updates.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposerUtils.SET_MODIFIER;
                        ComposerUtils.set(composer, setModifier, columnModifier);
                        // Header for the Search destination, composed first inside the column.
                        NavigationComponents.destinationScreen(NavDestination.Search, composer, 6);
                        // Row children are spaced 12 apart and centred vertically.
                        Arrangement.Horizontal spacing = ComposeCalls.spacedBy(12);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // focusRestorer plus focusGroup make focus returning to the row go back to
                        // the child that last held it, rather than to the first child.
                        Modifier rowBase = FocusableKt.focusGroup(FocusRestorerKt.focusRestorer(emptyModifier, FocusRequester.Companion.getDefault()));
                        float horizontalPadding = 48;
                        // The same 48 value is reused for the message text and the error row, so
                        // they line up with the search row.
                        Modifier rowPadded = ComposeCalls.padding(rowBase, horizontalPadding, 0.0F);
                        // 54 is the changed-flag argument for the row policy call.
                        MeasurePolicy rowPolicy = ComposerUtils.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposerUtils.materializeModifier(composer, rowPadded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                        ComposerUtils.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, setModifier, rowModifier);
                        // Each branch opens a replaceable group with its own key, and both are
                        // closed by the single endReplaceableGroup after the if. Removing either
                        // start would unbalance the groups.
                        if (speechAvailable) {
                            composer.startReplaceableGroup(-917354484);
                            boolean queryChanged = composer.changed(queryState);
                            Object speechResult = composer.rememberedValue();
                            if (queryChanged || speechResult == empty) {
                                // The value callback for VoiceSearchBar is bound to queryState and
                                // rebuilt only when queryState changes.
                                speechResult = new ValueCallbackAdapter(queryState, 13);
                                composer.updateRememberedValue(speechResult);
                            }
                            Function1 onSpeechResult = (Function1) speechResult;
                            boolean changed2 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                            Object speechSubmit = composer.rememberedValue();
                            if (changed2 || speechSubmit == empty) {
                                // Kind 0 submit: searches the current query text at once.
                                speechSubmit = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester, 0);
                                composer.updateRememberedValue(speechSubmit);
                            }
                            SpeechSearchKt.VoiceSearchBar(onSpeechResult, (Function0) speechSubmit, null, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-928465628);
                        }
                        composer.endReplaceableGroup();
                        // Reading the state value here makes this composition observe the query,
                        // so any text change recomposes the search bar with the new text.
                        String queryText = ((TextFieldValue) queryState.getValue()).getText();
                        boolean changed3 = composer.changed(queryState) | composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host);
                        Object changeHandler = composer.rememberedValue();
                        if (changed3 || changeHandler == empty) {
                            // Rebuilt under the same change checks as the submit actions, so it
                            // holds the same state objects as they do.
                            changeHandler = new SearchQueryChangeHandler(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester);
                            composer.updateRememberedValue(changeHandler);
                        }
                        Function1 onQueryChange = (Function1) changeHandler;
                        boolean changed4 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                        Object submitAction = composer.rememberedValue();
                        if (changed4 || submitAction == empty) {
                            // Kind 1 submit for the search bar's own submit action.
                            SearchSubmitAction searchSubmitAction = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem, focusRequester, 1);
                            composer.updateRememberedValue(searchSubmitAction);
                            submitAction = searchSubmitAction;
                        }
                        Function0 onSubmit = (Function0) submitAction;
                        // A weight must be positive; the 1.0 used below passes the check.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The weight element with fill true lets the search bar take the row width
                        // left after the voice bar and the 12 spacing. searchFocus is attached
                        // here.
                        SpeechSearchKt.SearchBar(queryText, onQueryChange, onSubmit, FocusRequesterModifierKt.focusRequester(new LayoutWeightElement(1.0F, true), searchFocus),
                                composer, 0);
                        // Closes the search row node; the column stays open until the end of the
                        // branch.
                        composer.endNode();
                        // Shown only while messageVisible is true; both branches again balance one
                        // replaceable group.
                        if ((Boolean) messageVisible.getValue()) {
                            composer.startReplaceableGroup(-2042193609);
                            String string = host.getString(2131886804);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // 131068 and 48 are the default and changed flag arguments for this
                            // text call.
                            TextComposables.text(string, ComposeCalls.padding(emptyModifier, horizontalPadding, 0.0F), 0L, 0L, null, null,
                                    0L, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
                        } else {
                            composer.startReplaceableGroup(1104813216);
                        }
                        composer.endReplaceableGroup();
                        // While errorVisible is true, an extra row with an error text and a retry
                        // button is composed between the message and the results.
                        if ((Boolean) errorVisible.getValue()) {
                            composer.startReplaceableGroup(-2042189971);
                            Modifier errorPadded = ComposeCalls.padding(emptyModifier, horizontalPadding, 0.0F);
                            // The error row uses start arrangement and top alignment, unlike the
                            // centred search row.
                            MeasurePolicy errorRowPolicy = ComposerUtils.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                            int errorKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap errorLocals = composer.getCurrentCompositionLocalMap();
                            Modifier errorModifier = ComposerUtils.materializeModifier(composer, errorPadded);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, setMeasurePolicy, errorRowPolicy);
                            ComposerUtils.set(composer, setLocals, errorLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), errorKeyHash)) {
                                ComposerUtils.updateCompositeKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash);
                            }
                            ComposerUtils.set(composer, setModifier, errorModifier);
                            String string = host.getString(2131886803);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            TextComposables.text(string, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            boolean changed5 = composer.changedInstance(atomicLong) | composer.changedInstance(resultAdapter) | composer.changedInstance(scope) | composer.changedInstance(host) | composer.changed(queryState);
                            Object retryAction = composer.rememberedValue();
                            // Kind 2 submit is used as the retry action and searches the current
                            // query text again with no delay.
                            if (changed5 || retryAction == empty) {
                                SearchSubmitAction searchSubmitAction = new SearchSubmitAction(queryState, atomicLong, resultAdapter, scope, errorVisible, messageVisible, resultState, host, focusedItem,
                                        focusRequester, 2);
                                composer.updateRememberedValue(searchSubmitAction);
                                retryAction = searchSubmitAction;
                            }
                            // The button label comes from a remembered composable lambda with a
                            // fixed key, so the label lambda keeps its identity across
                            // compositions.
                            ButtonKt.Button((Function0) retryAction, null, false, null, null, null, null, null, null,
                                    (Function3) ComposerUtils.rememberComposableLambda(-1650685699, new ComposeLambda(8, host), composer), composer, 805306368, 510);
                            // Closes the error row node opened inside this branch only.
                            composer.endNode();
                        } else {
                            composer.startReplaceableGroup(1104813216);
                        }
                        composer.endReplaceableGroup();
                        // The results area is a focus group with the shared focusRequester, the
                        // same one each search callback holds.
                        Modifier contentBase = FocusRequesterModifierKt.focusRequester(FocusableKt.focusGroup(emptyModifier), focusRequester);
                        Object focusChange = composer.rememberedValue();
                        if (focusChange == empty) {
                            // Remembered with no keys: created once and bound to focusedItem, so
                            // the focus-properties callback never changes identity.
                            focusChange = new ValueCallbackAdapter(focusedItem, 14);
                            composer.updateRememberedValue(focusChange);
                        }
                        // The results area fills the remaining size, with 5 passed as the second
                        // padding value and 0 for the others.
                        Modifier contentModifier = SizeKt.fillMaxSize(ComposeCalls.padding(FocusPropertiesKt.focusProperties(contentBase,
                                (Function1) focusChange), 0.0F, 5, 0.0F, 0.0F), 1.0F);
                        // Rebuilt when the adapter, host, scope or context changes, so the
                        // embedded fragment is bound to the current instances.
                        boolean changed6 = composer.changedInstance(resultAdapter) | composer.changedInstance(host) | composer.changedInstance(scope) | composer.changedInstance(context);
                        Object binder = composer.rememberedValue();
                        if (changed6 || binder == empty) {
                            ResultsFragmentBinder fragmentBinder = new ResultsFragmentBinder(resultAdapter, focusedItem, host, scope, context, 3);
                            composer.updateRememberedValue(fragmentBinder);
                            binder = fragmentBinder;
                        }
                        Function1 onFragmentUpdate = (Function1) binder;
                        // Fragment state is remembered inside its own group, so the embedded
                        // fragment is tied to this position in the composition.
                        composer.startReplaceableGroup(1765406104);
                        EmbeddedFragmentState fragmentState = FragmentStateKeeper.remember(composer);
                        Bundle bundle = Bundle.EMPTY;
                        // Embeds a RowsSupportFragment in the results area. The binder callback
                        // connects it to the shared adapter and the focusedItem state.
                        FragmentHost.embed(RowsSupportFragment.class, contentModifier, fragmentState, onFragmentUpdate, composer, 0);
                        composer.endReplaceableGroup();
                        // Closes the outer column node.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Both the composed and the skipped paths return Unit.
                    return unit;
                }
        }
    }
}
