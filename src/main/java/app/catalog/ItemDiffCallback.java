/*
 * Tells leanback's diffing which old and new entries match, for three kinds of list chosen by an
 * integer type: 0 for rows, 1 for EpisodeLine, and any other value for QueueEntry. The three
 * shared static instances cover one type each. Rows match on the cards they hold, while row
 * contents match on the row class and header title. For episode lines and queue entries,
 * areItemsTheSame uses full equality and areContentsTheSame compares only id.
 */
package app.catalog;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import androidx.leanback.widget.DiffCallback;
import kotlin.collections.CollectionsKt;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Diff callbacks for rows ([ROW_DIFF]), episode lines ([EPISODE_DIFF]) and
 * queue entries ([QUEUE_DIFF]).
 */
public final class ItemDiffCallback extends DiffCallback {
    /**
     * Picks the branch in both callbacks: 0 for rows, 1 for episode lines, any other value for
     * queue entries.
     */
    public final int type;
    public static final ItemDiffCallback ROW_DIFF = new ItemDiffCallback(0);
    public static final ItemDiffCallback EPISODE_DIFF = new ItemDiffCallback(1);
    public static final ItemDiffCallback QUEUE_DIFF = new ItemDiffCallback(2);

    public ItemDiffCallback(int i) {
        this.type = i;
    }

    /** Returns the [QuicksilverCard]s held by the row's adapter, in order. */
    public static ArrayList collectCards(ListRow o_2) {
        // Only an ArrayObjectAdapter's items are read. Any other adapter, or a null one, gives an
        // empty list. Non-card items, such as the string in DiscoverFragment's placeholder row,
        // are skipped.
        androidx.leanback.widget.ObjectAdapter adapter = o_2.getAdapter();
        boolean isArrayAdapter = adapter instanceof androidx.leanback.widget.ArrayObjectAdapter;
        Iterable iterable = null;
        androidx.leanback.widget.ArrayObjectAdapter arrayAdapter;
        if (isArrayAdapter) {
            arrayAdapter = (androidx.leanback.widget.ArrayObjectAdapter) adapter;
        } else {
            arrayAdapter = null;
        }
        if (arrayAdapter != null) {
            iterable = arrayAdapter.unmodifiableList();
        }
        Iterable items = iterable == null ? Collections.emptyList() : iterable;
        ArrayList cards = new ArrayList();
        for (Object item : items) {
            if (item instanceof QuicksilverCard) {
                cards.add(item);
            }
        }

        return cards;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                androidx.leanback.widget.Row oldRow = (androidx.leanback.widget.Row) obj;
                androidx.leanback.widget.Row newRow = (androidx.leanback.widget.Row) obj2;
                Intrinsics.checkNotNullParameter(oldRow, "oldItem");
                Intrinsics.checkNotNullParameter(newRow, "newItem");
                boolean equals;
                // Two QuicksilverCardRows match when their content lists are equal.
                if (oldRow instanceof QuicksilverCardRow && newRow instanceof QuicksilverCardRow) {
                    QuicksilverCardRow quicksilverCardRow = (QuicksilverCardRow) oldRow;
                    QuicksilverCardRow quicksilverCardRow2 = (QuicksilverCardRow) newRow;
                    equals = quicksilverCardRow
                            .contentList()
                            .equals(quicksilverCardRow2
                        .contentList());
                } else {
                    // Two ListRows match when their card lists have the same size and equal cards
                    // at every index; two empty lists match. Example: [A,B] against [A,C] fails at
                    // index 1, and [A] against [A,B] fails on size. Any other pairing of row types
                    // never matches.
                    if (oldRow instanceof ListRow && newRow instanceof ListRow) {
                        ArrayList oldCards = collectCards((ListRow) oldRow);
                        ArrayList newCards = collectCards((ListRow) newRow);
                        if (oldCards.size() == newCards.size()) {
                            IntRange indices = CollectionsKt.getIndices(oldCards);
                            if (indices.isEmpty()) {
                                return true;
                            }
                            Iterator iterator = indices.iterator();
                            int nextInt;
                            // Returns true once every index has passed; the first unequal pair
                            // leaves the loop and falls through to false.
                            do {
                                if (!iterator.hasNext()) {
                                    return true;
                                }
                                nextInt = ((IntIterator) iterator).nextInt();
                            } while (Intrinsics.areEqual(oldCards.get(nextInt), newCards.get(nextInt)));
                        }
                    }
                    equals = false;
                }
                return equals;
            }
            case 1: {
                EpisodeLine oldLine = (EpisodeLine) obj;
                EpisodeLine newLine = (EpisodeLine) obj2;
                Intrinsics.checkNotNullParameter(oldLine, "oldItem");
                Intrinsics.checkNotNullParameter(newLine, "newItem");
                // Lines count as the same item only when every field is equal.
                return oldLine.equals(newLine);
            }
            default: {
                QueueEntry oldEntry = (QueueEntry) obj;
                QueueEntry newEntry = (QueueEntry) obj2;
                Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
                Intrinsics.checkNotNullParameter(newEntry, "newItem");
                return oldEntry.equals(newEntry);
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        int i = this.type;
        if (i == 0) {
            androidx.leanback.widget.Row oldRow = (androidx.leanback.widget.Row) obj;
            androidx.leanback.widget.Row newRow = (androidx.leanback.widget.Row) obj2;
            Intrinsics.checkNotNullParameter(oldRow, "oldItem");
            Intrinsics.checkNotNullParameter(newRow, "newItem");
            // Rows of different classes never have the same contents. Rows other than
            // QuicksilverCardRow and SeasonEpisodesRow must also have equal header names, with a
            // missing header counting as a null name. Those two row types match on class alone.
            if (oldRow.getClass().equals(newRow.getClass())) {
                if (!(oldRow instanceof QuicksilverCardRow) && !(oldRow instanceof SeasonEpisodesRow)) {
                    HeaderItem oldHeader = oldRow.getHeaderItem();
                    String oldTitle = oldHeader != null ? oldHeader.getName() : null;
                    HeaderItem newHeader = newRow.getHeaderItem();
                    if (!Intrinsics.areEqual(oldTitle, newHeader != null ? newHeader.getName() : null)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } else if (i == 1) {
            EpisodeLine oldLine = (EpisodeLine) obj;
            EpisodeLine newLine = (EpisodeLine) obj2;
            Intrinsics.checkNotNullParameter(oldLine, "oldItem");
            Intrinsics.checkNotNullParameter(newLine, "newItem");
            // Only id is compared, so a line whose title or progress changed still counts as
            // having the same contents.
            return oldLine.id == newLine.id;
        } else {
            QueueEntry oldEntry = (QueueEntry) obj;
            QueueEntry newEntry = (QueueEntry) obj2;
            Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
            Intrinsics.checkNotNullParameter(newEntry, "newItem");
            // Queue entries follow the same rule: an equal id means the same contents.
            return oldEntry.id == newEntry.id;
        }
    }
}
