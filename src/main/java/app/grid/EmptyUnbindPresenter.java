package app.grid;

import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.m0_2;

import f5.Intrinsics;

public final class EmptyUnbindPresenter extends m0_2 {
    /**
     * Overrides h so it does nothing beyond the Intrinsics.e call on holder.
     */
    @Override
    public final void h(l0_2 holder) {
        Intrinsics.e(holder, "holder");
    }
}
