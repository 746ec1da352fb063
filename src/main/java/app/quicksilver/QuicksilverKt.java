/*
 * Attaches Quicksilver data to QueueEntry objects through delegates keyed by ElementKey, and
 * converts an EpisodeWithContext into a QuicksilverQueueItem. The static initializer builds the
 * property references and the delegates. The item and the session id each share one key between a
 * read-write delegate and a TaggedDispatcher, while the refusal has only a read-write delegate.
 * Each accessor passes the matching property reference from $$delegatedProperties to its delegate,
 * so the indexes it uses must follow the order of that array.
 */
package app.quicksilver;

import api.EpisodeWithContext;
import api.ItemKind;
import api.WatchState;
import app.paging.QueueEntry;
import app.collections.ListUtils;
import app.playback.dispatch.TaggedDispatcher;
import property.ElementDelegate;
import property.ElementKey;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class QuicksilverKt {
   /**
    * Order is item, item flow, session id, refusal, session id flow. The getters index into it by
    * position, so reordering the array breaks them.
    */
   public static final KProperty[] $$delegatedProperties;
   public static final ElementDelegate quicksilverItem$delegate;
   public static final TaggedDispatcher quicksilverItemFlow$delegate;
   public static final ElementDelegate quicksilverSessionId$delegate;
   public static final ElementDelegate quicksilverRefusal$delegate;
   public static final TaggedDispatcher quicksilverSessionIdFlow$delegate;

   /**
    * Returns whatever the delegate holds for the entry under the item key, cast to
    * QuicksilverQueueItem.
    */
   public static final QuicksilverQueueItem getQuicksilverItem(QueueEntry $this$quicksilverItem) {
      Intrinsics.checkNotNullParameter($this$quicksilverItem, "<this>");
      KProperty property = $$delegatedProperties[0];
      return (QuicksilverQueueItem)quicksilverItem$delegate.getValue($this$quicksilverItem, property);
   }

   public static final void setQuicksilverItem(QueueEntry $this$quicksilverItem, QuicksilverQueueItem value) {
      Intrinsics.checkNotNullParameter($this$quicksilverItem, "<this>");
      KProperty property = $$delegatedProperties[0];
      quicksilverItem$delegate.setValue($this$quicksilverItem, property, value);
   }

   /**
    * Reads the value under the session id key, the same key the session id flow delegate is built
    * on.
    */
   public static final String getQuicksilverSessionId(QueueEntry $this$quicksilverSessionId) {
      Intrinsics.checkNotNullParameter($this$quicksilverSessionId, "<this>");
      KProperty property = $$delegatedProperties[2];
      return (String)quicksilverSessionId$delegate.getValue($this$quicksilverSessionId, property);
   }

   /**
    * Builds the subtitle from the series title and an SxxEyy code joined by a middle dot. For
    * series "Show", season 2, episode 5, it is "Show · S02E05". A missing season number leaves
    * only the series title. The duration falls back to the watch state's when the episode has
    * none.
    */
   public static final QuicksilverQueueItem toQuicksilverItem(EpisodeWithContext $this$toQuicksilverItem, Long positionMs) {
      Intrinsics.checkNotNullParameter($this$toQuicksilverItem, "<this>");
      WatchState w = $this$toQuicksilverItem.watchState;
      long id = $this$toQuicksilverItem.id;
      String title = $this$toQuicksilverItem.title;
      String seriesTitle = $this$toQuicksilverItem.seriesTitle;
      Number seasonNumber = $this$toQuicksilverItem.seasonNumber;
      Long storedPosition = null;
      String subtitle = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{seriesTitle,
            seasonNumber != null
            ? String.format("S%02dE%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seasonNumber.intValue()), Integer.valueOf($this$toQuicksilverItem.episodeNumber)}, 2))
            : null}), " \u00b7 ", null, null, null, 62);
      Long duration = $this$toQuicksilverItem.durationMs;
      if (duration == null) {
         if (w != null) {
            duration = w.durationMs;
         } else {
            duration = null;
         }
      }

      long position;
      // An explicit positionMs wins. Otherwise the stored position is used unless the episode is
      // marked played, and 0 when nothing applies. For example, with positionMs null, played false
      // and stored 90000, the result is 90000; with played true it is 0.
      if (positionMs != null) {
         position = positionMs;
      } else {
         // A played episode starts from the beginning.
         if (w != null) {
            if (w.played) {
               w = null;
            }

            if (w != null) {
               storedPosition = w.positionMs;
            }
         }

         position = storedPosition != null ? storedPosition.longValue() : 0L;
      }

      Long boxedPosition = position;
      List mediaFiles = $this$toQuicksilverItem.mediaFiles;
      return new QuicksilverQueueItem(ItemKind.Episode, id, title, subtitle, duration, boxedPosition, null, mediaFiles, null, 524096);
   }

   static {
      MutablePropertyReference1Impl itemProperty = new MutablePropertyReference1Impl(QuicksilverKt.class, "quicksilverItem", "getQuicksilverItem(Lorg/daldano/playback/core/queue/QueueEntry;)Lorg/daldano/androidtv/quicksilver/QuicksilverQueueItem;", 1);
      Reflection.mutableProperty1(itemProperty);
      $$delegatedProperties = new KProperty[]{
         itemProperty,
         new PropertyReference1Impl(QuicksilverKt.class, "quicksilverItemFlow", "getQuicksilverItemFlow(Lorg/daldano/playback/core/queue/QueueEntry;)Lkotlinx/coroutines/flow/Flow;", 1),
         new MutablePropertyReference1Impl(QuicksilverKt.class, "quicksilverSessionId", "getQuicksilverSessionId(Lorg/daldano/playback/core/queue/QueueEntry;)Ljava/lang/String;", 1),
         new MutablePropertyReference1Impl(
            QuicksilverKt.class, "quicksilverRefusal", "getQuicksilverRefusal(Lorg/daldano/playback/core/queue/QueueEntry;)Ljava/lang/String;", 1
         ),
         new PropertyReference1Impl(QuicksilverKt.class, "quicksilverSessionIdFlow", "getQuicksilverSessionIdFlow(Lorg/daldano/playback/core/queue/QueueEntry;)Lkotlinx/coroutines/flow/Flow;", 1)
      };
      // The item key and the session id key are each shared by a read-write delegate and a flow
      // delegate, so both address the same element of an entry.
      ElementKey itemKey = new ElementKey("QuicksilverItem");
      ElementKey sessionIdKey = new ElementKey("QuicksilverSessionId");
      quicksilverItem$delegate = new ElementDelegate(itemKey);
      quicksilverItemFlow$delegate = new TaggedDispatcher(11, itemKey);
      quicksilverSessionId$delegate = new ElementDelegate(sessionIdKey);
      // The refusal key has only a read-write delegate.
      ElementKey refusalKey = new ElementKey("QuicksilverRefusal");
      quicksilverRefusal$delegate = new ElementDelegate(refusalKey);
      quicksilverSessionIdFlow$delegate = new TaggedDispatcher(11, sessionIdKey);
   }
}
