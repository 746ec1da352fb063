/*
 * Composable functions that assemble a lazy layout. LazyLayoutContent wraps the item-provider
 * supplier and layout state in a content lambda and hands it to LazyScaffold, which provides a
 * remembered DispatchState to that content. LazyItemHolder wraps each item in a LazyItemPin
 * chained to its parent pin, and LazyItemPlacement saves an item's content through a
 * ResourceSaver. Each composable computes dirty flags, runs or skips its body, then installs a
 * restart block holding the same arguments. findIndexInBounds and resolveIndex map indices onto
 * sorted entries and keys.
 */
package app.dispatch;

import app.compose.ComposableLambda;
import app.compose.ComposableLambda2;
import app.dispatch2.CompositionLocalKey;
import app.dispatch2.CompositionLocalKey2;
import app.dispatch2.ComposeSlot;
import app.dispatch2.Composer;
import app.dispatch2.ComposerEmpty;
import app.dispatch2.ComposerUtils;
import app.dispatch2.EmptyMarker;
import app.dispatch2.MutableComposeState;
import app.functions.Action;
import app.functions.Supplier;
import app.media.misc.DispatchRunnable;
import app.misc.KeyCounter;
import app.modifiers.Modifier;
import app.resources.ResourceCache;
import app.resources.ResourceLocals;
import app.resources.ResourceRemember;
import app.resources.ResourceSaver;
import app.resources.Resources;
import app.snapshot.Snapshot;
import app.snapshot.Snapshots;
import app.sync.EffectRunner;
import app.ui.ItemProvider;
import app.ui.LazyContentOwner;
import app.ui.tasks.ActionDispatcher;
import app.ui.tasks.ContentHolder;
import app.ui.tasks.TaskContent;
import app.util.Config;
import app.work.TaggedHolder;
import app.collections.SortedEntries;
import app.resources.PinLocals;

public final class LazyLayoutKt {
   public static final LazyKey DEFAULT_KEY = new LazyKey(1);

   public static final void LazyLayoutContent(Supplier itemProviderSupplier, Modifier modifier,
                                              LazyLayoutState lazyState, LazyContentOwner contentOwner,
                                              Composer composer, int $changed) {
      composer.startRestartGroup(1055276397);
      // Each parameter adds one of two bits, the higher one when the composer reports a change.
      // With $changed 0 and nothing changed, dirty is 2|16|128|1024 = 1170, so the masked test is
      // false. If only modifier changed, dirty is 1186, masking gives 1154, and the test is true.
      int dirty = (composer.changedInstance(itemProviderSupplier) ? 4 : 2) | $changed
              | (composer.changed(modifier) ? 32 : 16)
              | (composer.changed(lazyState) ? 256 : 128)
              | (composer.changed(contentOwner) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 1171)!= 1170)) {
         MutableComposeState scopedState = ComposerUtils.rememberState(itemProviderSupplier, composer);
         LazyContentLambda lambda = new LazyContentLambda(lazyState, modifier, contentOwner, scopedState);
         ComposableLambda content = ComposableLambda2.create(-933153643, lambda, composer);
         LazyScaffold(content, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      app.dispatch2.ScopeUpdate key = composer.endRestartGroup();
      if (key != null) {
         key.block = new LambdaAdapter(itemProviderSupplier, modifier, lazyState, contentOwner, $changed);
      }
   }

   public static final LazySize createSize(float width, float height) {
      return new LazySize(width, height);
   }


   /**
    * Unlike LazyLayoutContent, each parameter is checked with the composer only when the caller's
    * $changed has no bits in that parameter's slot (6, 48, 0x180, 0xc00). Change information
    * supplied by the caller therefore takes priority.
    */
   public static final void LazyItemHolder(Object key, int index, LazyItemOwner owner,
                                          ComposableLambda content, Composer composer, int $changed) {
      composer.startRestartGroup(872548579);
      int dirty = $changed;
      if (($changed & 6) == 0) {
         dirty = $changed | (composer.changedInstance(key) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         dirty = dirty | (composer.changed(index) ? 32 : 16);
      }

      if (($changed & 0x180) == 0) {
         dirty = dirty | (composer.changedInstance(owner) ? 256 : 128);
      }

      if (($changed & 0x0c00) == 0) {
         dirty = dirty | (composer.changedInstance(content) ? 2048 : 1024);
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         // The pin is remembered per key and owner. It is replaced when either changes, or on
         // first execution, when rememberedValue is ComposerEmpty.EMPTY.
         boolean invalid = composer.changed(key) | composer.changed(owner);
         Object rememberedValue = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (invalid || rememberedValue == empty) {
            rememberedValue = new LazyItemPin(key, owner);
            composer.updateRememberedValue(rememberedValue);
         }

         LazyItemPin item = (LazyItemPin) rememberedValue;
         item.index = index;
         ComposeSlot slot = item.pinnedState;
         CompositionLocalKey pinKey = PinLocals.PIN;
         LazyItemPin consumed = (LazyItemPin) composer.consume(pinKey);
         Snapshot current = Snapshots.current();
         Action applyObserver;
         if (current != null) {
            applyObserver = current.getApplyObserver();
         } else {
            applyObserver = null;
         }

         // The slot write and any pin moves run between Snapshots.enter and Snapshots.exit. The
         // finally block makes exit run with the saved apply observer even if pin or release
         // throws.
         Snapshot snapshot = Snapshots.enter(current);

         try {
            // If the parent changes while this item is pinned, the pin moves from the old parent
            // to the new one, so a pinned item keeps only its current parent pinned. An unpinned
            // item just records the new parent for its next pin().
            if (consumed != slot.getValue()) {
               slot.setValue(consumed);
               if (item.pinCount > 0) {
                  LazyItemPin pinned = item.pinnedParent;
                  if (pinned != null) {
                     pinned.release();
                  }

                  if (consumed != null) {
                     consumed.pin();
                  } else {
                     consumed = null;
                  }

                  item.pinnedParent = consumed;
               }
            }
         } finally {
            Snapshots.exit(current, snapshot, applyObserver);
         }

         boolean invalid1 = composer.changed(item);
         Object rememberedValue1 = composer.rememberedValue();
         if (invalid1 || rememberedValue1 == empty) {
            rememberedValue1 = new EffectRunner(6, item);
            composer.updateRememberedValue(rememberedValue1);
         }

         ComposerUtils.sideEffect(item, (Action) rememberedValue1, composer);

         // Provides this pin under PIN to the content, which makes it the parent of any nested
         // holder. Shifting right by 6 and masking with 112 moves the content's bits from
         // 1024/2048 down to 16/32. For example, a changed content gives 2048 >> 6 = 32.
         ComposerUtils.provide(pinKey.provides(item), content, composer, (dirty >> 6 & 112) | 8);
      } else {
         composer.skipToGroupEnd();
      }

      app.dispatch2.ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new LazyItemEffect(key, index, owner, content, $changed);
      }
   }

   public static final void LazyScaffold(ComposableLambda content, Composer composer, int $changed) {
      composer.startRestartGroup(-709502251);
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         CompositionLocalKey2 resourcesKey = ResourceLocals.CURRENT;

         Resources resources = (Resources)composer.consume(resourcesKey);

         composer.startReplaceableGroup(1967008021);
         Object[] noInputs = new Object[0];

         Object rememberedValue = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (rememberedValue == empty) {
            rememberedValue = new KeyCounter(8);
            composer.updateRememberedValue(rememberedValue);
         }

         Object remember = ResourceRemember.remember(noInputs, ResourceCache.SAVER, (Supplier) rememberedValue, composer, 384);
         ResourceCache cache = (ResourceCache) remember;
         cache.resources = (Resources) composer.consume(resourcesKey);

         composer.endGroup(false);
         Object[] inputs = new Object[]{resources};
         Config config = new Config(10, (byte)0);
         ActionDispatcher dispatcher = new ActionDispatcher(resources, cache, 3);
         TaggedHolder holder = new TaggedHolder(config, dispatcher, 7);
         boolean invalid = composer.changedInstance(resources) | composer.changedInstance(cache);
         Object rememberedValue1 = composer.rememberedValue();
         if (invalid || rememberedValue1 == empty) {
            rememberedValue1 = new DispatchRunnable(resources, cache, 1);
            composer.updateRememberedValue(rememberedValue1);
         }

         Object resourced = ResourceRemember.remember(inputs, holder, (Supplier) rememberedValue1, composer, 0);
         DispatchState state = (DispatchState) resourced;
         // The DispatchState is provided under the same key the Resources were read from, so
         // inside content that key yields the state instead of the outer value.
         Object provided = resourcesKey.provides(state);
         TaskContent taskContent = new TaskContent(content, state, 2);
         ComposableLambda wrapped = ComposableLambda2.create(-412824043, taskContent, composer);
         ComposerUtils.provide(provided, wrapped, composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      app.dispatch2.ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScopeUpdate(content, $changed, 0);
      }
   }
   public static final void LazyItemPlacement(ItemProvider itemProvider, Object resources, int index,
                                              Object composerUi, Composer composer, int $changed) {
      composer.startRestartGroup(1439843069);
      int dirty = ($changed | (composer.changed(itemProvider) ? 4 : 2) | (composer.changed(resources) ? 32 : 16)
              | (composer.changed(index) ? 256 : 128)
              | (composer.changed(composerUi) ? 2048 : 1024));
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         ItemContent itemContent = new ItemContent(index, itemProvider, composerUi);
         ComposableLambda composableContent = ComposableLambda2.create(980966366, itemContent, composer);
         ((ResourceSaver) resources).save(composerUi, composableContent, composer, 48);
      } else {
         composer.skipToGroupEnd();
      }

      app.dispatch2.ScopeUpdate key = composer.endRestartGroup();
      if (key != null) {
         key.block = new ContentHolder(itemProvider, resources, index, composerUi, $changed);
      }
   }

   /**
    * Binary search over entries sorted ascending by IndexedEntry.index. It returns the position of
    * an exact match, otherwise the last entry whose index is below the target. With indices 0, 10,
    * 20, 30: target 15 returns 1, 25 returns 2, 35 returns 3, and -5 falls back to 0. An empty
    * array also returns 0.
    */
   public static final int findIndexInBounds(int index, SortedEntries sortedArray) {
      int i = 0;
      int j = sortedArray.size - 1;

      while (i < j) {
         int k = (j - i) / 2 + i;
         int index2 = ((IndexedEntry) sortedArray.entries[k]).index;
         if (index2 == index) {
            return k;
         }

         if (index2 < index) {
            i = k + 1;
            if (index < ((IndexedEntry) sortedArray.entries[i]).index) {
               return k;
            }
         } else {
            j = k - 1;
         }
      }

      return i;
   }

   /**
    * Keeps candidateIndex when targetKey is null, the provider is empty, or the key already sits
    * at that position. Otherwise it uses the key's position from keyIndex, falling back to the
    * candidate when the key is absent. Example: with keys a, b, c, candidate 5 and key b return 1,
    * while key z returns 5.
    */
   public static final int resolveIndex(int candidateIndex, ItemProvider itemProvider, Object targetKey) {
      if (targetKey != null && itemProvider.getCount() != 0 &&
              (candidateIndex >= itemProvider.getCount() || !targetKey.equals(itemProvider.getKey(candidateIndex)))) {

         int i = itemProvider.keyIndex.indexOf(targetKey);
         if (i != -1) {
            candidateIndex = i;
         }
      }

      return candidateIndex;
   }
}
