/*
 * Dialog click handler whose mode is fixed by the constructor used. Kind 0, built from a
 * PlaybackFragment, clears the fragment's failure state and queues the item on its player again,
 * optionally at a new start position. Kind 1, built from a season fragment, selects an episode
 * according to the clicked option and then dismisses the dialog.
 */
package app.playback;

import android.content.DialogInterface;

import app.catalog.QuicksilverEpisodeRow;
import app.catalog.QuicksilverSeasonFragment;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.SizedList;
import app.common.DetailCommonKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerDialogClick implements DialogInterface.OnClickListener {
   public final androidx.fragment.app.Fragment fragment;
   public final QuicksilverQueueItem item;
   public final Object extra;
   public final int kind;

   public PlayerDialogClick(PlaybackFragment host, QuicksilverQueueItem item, Long startPositionMs) {
      this.kind = 0;
      this.fragment = host;
      this.item = item;
      this.extra = startPositionMs;
   }

   public PlayerDialogClick(QuicksilverSeasonFragment season, QuicksilverEpisodeRow row, QuicksilverQueueItem item) {
      this.kind = 1;
      this.fragment = season;
      this.extra = row;
      this.item = item;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            PlaybackFragment host = (PlaybackFragment)this.fragment;
            Long startPositionMs = (Long)this.extra;
            // Both are reset before the item is queued again, so the retry starts without the
            // previous failure state.
            host.setTerminalFailure(false);
            host.getReportedFailureKeys().clear();
            QuicksilverQueueItem item = this.item;
            Intrinsics.checkNotNullParameter(item, "<this>");
            // A null startPositionMs keeps the item's own start position, and the copy call's
            // fixed mask decides which of the other fields keep their values.
            item = QuicksilverQueueItem.copy$default(item, startPositionMs == null ? item.startPositionMs : startPositionMs, null, null, null, null, null, 0, null, null, 0, null, true, null, 92127);
            DetailCommonKt.queueOf(host.getPlayerHolder()).addSource(new SizedList(CollectionsKt.listOf(item)));
            break;
         default:
            QuicksilverSeasonFragment season = (QuicksilverSeasonFragment)this.fragment;
            QuicksilverEpisodeRow row = (QuicksilverEpisodeRow)this.extra;
            // Option 0 plays the row's primary item and option 1 plays the stored item; any other
            // index only dismisses the dialog.
            if (which != 0) {
               if (which == 1) {
                  season.onEpisodeSelected(this.item);
               }
            } else {
               season.onEpisodeSelected(row.primaryQueueItem);
            }

            dialog.dismiss();
      }
   }
}
