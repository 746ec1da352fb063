/*
 * Compares an ItemAdapter's current list, the old side, with a new list for DiffUtil. The item
 * comparator decides identity and the default comparator decides content. The old side is read
 * live from the adapter, so the diff must finish before the adapter replaces its list.
 */
package app.grid;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final ItemAdapter adapter;
    public final List newItems;
    public final Function2 itemComparator;
    public final Function2 defaultComparator;

    public ItemDiffCallback(ItemAdapter adapter, List list, Function2 itemComparator, Function2 defaultComparator) {
        this.adapter = adapter;
        this.newItems = list;
        this.itemComparator = itemComparator;
        this.defaultComparator = defaultComparator;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame matched.
        return ((Boolean) this.defaultComparator.invoke(this.adapter.items.get(oldItemPosition), this.newItems.get(newItemPosition))).booleanValue();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((Boolean) this.itemComparator.invoke(this.adapter.items.get(oldItemPosition), this.newItems.get(newItemPosition))).booleanValue();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        // Read live, so the size equals the adapter's list at the time of the call.
        return this.adapter.items.size();
    }
}
