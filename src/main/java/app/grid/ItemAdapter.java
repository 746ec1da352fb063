package app.grid;

import P4.n_2;

import R0.x_2;

import S.u_2;

import androidx.leanback.widget.X_2;
import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.r_2;

import e5.e_2;

import f5.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t3.k_2;
import t3.o_2;

public final class ItemAdapter extends X_2 implements Iterable, g5.a_2 {
    public final ArrayList items;

    public ItemAdapter(r_2 presenterSelector) {
        super(presenterSelector);
        this.items = new ArrayList();
    }

    public static void setItemsWithDiff(ItemAdapter itemAdapter, List list, e_2 itemComparator) {
        x_2 defaultComparator = new x_2(15);
        itemAdapter.getClass();
        Intrinsics.e(list, "items");
        // The diff must be computed while items still holds the old list, because ItemDiffCallback
        // reads adapter.items directly.
        k_2 diffResult = o_2.c(new ItemDiffCallback(itemAdapter, list, itemComparator, defaultComparator));
        itemAdapter.items.clear();
        itemAdapter.items.addAll(list);
        // Called only after the swap, so anything it triggers reads the new list.
        diffResult.a(new u_2(1, itemAdapter));
    }

    public final void addItems(List list) {
        if (list.isEmpty()) {
            return;
        }
        // The old size is where the appended range starts: 3 items plus 2 new gives k.f(3, 2).
        int size = this.items.size();
        this.items.addAll(list);
        k.f(size, list.size());
    }

    @Override
    public final Object get(int index) {
        return n_2.y0(index, this.items);
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    public ItemAdapter(f0_2 presenter) {
        super(presenter);
        Intrinsics.e(presenter, "presenter");
        this.items = new ArrayList();
    }
}
