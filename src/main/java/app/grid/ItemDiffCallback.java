package app.grid;

import java.util.List;

import e5.e_2;

import t3.o_2;

/**
 * Diffs adapter.items, read live as the old list, against newItems by position, so it must run
 * before the adapter's list is replaced.
 */
public final class ItemDiffCallback extends o_2 {
    public final ItemAdapter adapter;
    public final List newItems;
    public final e_2 itemComparator;
    public final e_2 defaultComparator;

    public ItemDiffCallback(ItemAdapter adapter, List list, e_2 itemComparator, e_2 defaultComparator) {
        this.adapter = adapter;
        this.newItems = list;
        this.itemComparator = itemComparator;
        this.defaultComparator = defaultComparator;
    }

    /**
     * a goes through defaultComparator and b through itemComparator, each given the old item
     * first.
     */
    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return ((Boolean) this.defaultComparator.g(this.adapter.items.get(oldItemPosition), this.newItems.get(newItemPosition))).booleanValue();
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        return ((Boolean) this.itemComparator.g(this.adapter.items.get(oldItemPosition), this.newItems.get(newItemPosition))).booleanValue();
    }

    @Override
    public final int h() {
        return this.newItems.size();
    }

    @Override
    public final int i() {
        return this.adapter.items.size();
    }
}
