package app.catalog;

import app.ranges.IndexRange;
import app.ranges.IndexRangeIterator;
import app.support.Preconditions2;
import app.ui.helpers.CollectionsKt;
import app.ui.rows.RowHeader;
import app.util.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Diff callbacks for rows ([ROW_DIFF]), episode lines ([EPISODE_DIFF]) and
 * queue entries ([QUEUE_DIFF]).
 */
public final class ItemDiffCallback extends Preconditions2 {
    /**
     * Picks the item kind both callbacks cast to: 0 is rows, 1 is EpisodeLine, and any other value
     * is QueueEntry. An item of the wrong kind throws ClassCastException.
     */
    public final int type;
    public static final ItemDiffCallback ROW_DIFF = new ItemDiffCallback(0);
    public static final ItemDiffCallback EPISODE_DIFF = new ItemDiffCallback(1);
    public static final ItemDiffCallback QUEUE_DIFF = new ItemDiffCallback(2);

    public ItemDiffCallback(int i) {
        this.type = i;
    }

    /** Returns the [QuicksilverCard]s held by the row's adapter, in order. */
    public static ArrayList collectCards(androidx.leanback.widget.O_2 o_2) {
        androidx.leanback.widget.X_2 adapter = o_2.b;
        boolean isArrayAdapter = adapter instanceof androidx.leanback.widget.b_2;
        Iterable iterable = null;
        androidx.leanback.widget.b_2 arrayAdapter;
        if (isArrayAdapter) {
            arrayAdapter = (androidx.leanback.widget.b_2) adapter;
        } else {
            arrayAdapter = null;
        }
        if (arrayAdapter != null) {
            // The cached view is created once and reused. Being a view, it follows later changes
            // to m.
            if (arrayAdapter.o == null) {
                arrayAdapter.o = Collections.unmodifiableList(arrayAdapter.m);
            }
            iterable = arrayAdapter.o;
        }
        Iterable items = iterable == null ? EmptyList.INSTANCE : iterable;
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
                androidx.leanback.widget.j0_2 oldRow = (androidx.leanback.widget.j0_2) obj;
                androidx.leanback.widget.j0_2 newRow = (androidx.leanback.widget.j0_2) obj2;
                Intrinsics.checkNotNullParameter(oldRow, "oldItem");
                Intrinsics.checkNotNullParameter(newRow, "newItem");
                boolean equals;
                // Two card rows are matched by their content() alone.
                if (oldRow instanceof QuicksilverCardRow && newRow instanceof QuicksilverCardRow) {
                    QuicksilverCardRow quicksilverCardRow = (QuicksilverCardRow) oldRow;
                    QuicksilverCardRow quicksilverCardRow2 = (QuicksilverCardRow) newRow;
                    equals = quicksilverCardRow
                            .content()
                            .equals(quicksilverCardRow2
                        .content());
                } else {
                    // Two list rows are the same only when they hold equally many cards and each
                    // card equals the one at its index. Two rows with no cards count as the same.
                    // A mixed pair of row types never matches.
                    if (oldRow instanceof androidx.leanback.widget.O_2 && newRow instanceof androidx.leanback.widget.O_2) {
                        ArrayList oldCards = collectCards((androidx.leanback.widget.O_2) oldRow);
                        ArrayList newCards = collectCards((androidx.leanback.widget.O_2) newRow);
                        if (oldCards.size() == newCards.size()) {
                            IndexRange indices = CollectionsKt.indices(oldCards);
                            // An empty index range means zero cards on both sides, so the rows
                            // match.
                            if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                                return true;
                            }
                            Iterator iterator = indices.iterator();
                            int nextInt;
                            do {
                                if (!((IndexRangeIterator) iterator).hasNext) {
                                    return true;
                                }
                                nextInt = ((IndexRangeIterator) iterator).nextInt();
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
            androidx.leanback.widget.j0_2 oldRow = (androidx.leanback.widget.j0_2) obj;
            androidx.leanback.widget.j0_2 newRow = (androidx.leanback.widget.j0_2) obj2;
            Intrinsics.checkNotNullParameter(oldRow, "oldItem");
            Intrinsics.checkNotNullParameter(newRow, "newItem");
            // Rows of different classes never have equal contents. Card rows and MediaRow rows of
            // the same class always do. Other rows compare header titles, and a missing header
            // counts as a null title.
            if (oldRow.getClass().equals(newRow.getClass())) {
                if (!(oldRow instanceof QuicksilverCardRow) && !(oldRow instanceof MediaRow)) {
                    RowHeader oldHeader = oldRow.a;
                    String oldTitle = oldHeader != null ? oldHeader.title : null;
                    RowHeader newHeader = newRow.a;
                    if (!Intrinsics.areEqual(oldTitle, newHeader != null ? newHeader.title : null)) {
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
            // Episode contents match on id alone, while sameness uses full equals.
            return oldLine.id == newLine.id;
        } else {
            QueueEntry oldEntry = (QueueEntry) obj;
            QueueEntry newEntry = (QueueEntry) obj2;
            Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
            Intrinsics.checkNotNullParameter(newEntry, "newItem");
            return oldEntry.id == newEntry.id;
        }
    }
}
