/*
 * Holds a leanback ObjectAdapter's items in an ArrayList and tells observers about each change.
 * setItemsWithDiff replaces the whole list by having DiffUtil compare the old and new lists
 * through ItemDiffCallback, so only moved, changed, inserted or removed ranges are reported.
 * addItems appends and reports a single inserted range.
 */
package app.grid;

import kotlin.collections.CollectionsKt;





import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

public final class ItemAdapter extends ObjectAdapter implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Live backing list; ItemDiffCallback reads it directly as the old list during a diff.
     */
    public final ArrayList items;

    public ItemAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
        this.items = new ArrayList();
    }

    /**
     * itemComparator decides whether two entries are the same item, and equality decides whether
     * that item's content changed.
     */
    public static void setItemsWithDiff(ItemAdapter itemAdapter, List list, Function2 itemComparator) {
        Function2 defaultComparator = (oldItem, newItem) -> Intrinsics.areEqual(oldItem, newItem);
        itemAdapter.getClass();
        Intrinsics.checkNotNullParameter(list, "items");
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(itemAdapter, list, itemComparator, defaultComparator));
        // The list is replaced only after calculateDiff returns, because the callback reads the
        // old list from items; clearing it first would report every entry as inserted.
        itemAdapter.items.clear();
        itemAdapter.items.addAll(list);
        diffResult.dispatchUpdatesTo(new UpdateCallback(itemAdapter));
    }

    public final void addItems(List list) {
        // An empty list sends no notification.
        if (list.isEmpty()) {
            return;
        }
        int size = this.items.size();
        this.items.addAll(list);
        // With 3 items present and 2 added, observers get an insert at position 3 with count 2.
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public final Object get(int index) {
        // An index out of range returns null instead of throwing.
        return CollectionsKt.getOrNull(this.items, index);
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    public ItemAdapter(Presenter presenter) {
        super(presenter);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.items = new ArrayList();
    }

    /** Kotlin callers' form of the static setItemsWithDiff, with the default comparator. */
    public final void setItemsWithDiff(List list, Function2 itemComparator) {
        setItemsWithDiff(this, list, itemComparator);
    }

    /** Hands DiffUtil's updates to this adapter's observers. */
    static final class UpdateCallback implements ListUpdateCallback {
        private final ItemAdapter adapter;

        UpdateCallback(ItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            // The payload DiffUtil passes is forwarded unchanged.
            adapter.notifyItemRangeChanged(position, count, payload);
        }
    }
}
