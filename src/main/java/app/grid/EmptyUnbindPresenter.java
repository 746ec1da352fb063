/*
 * Row header presenter whose selection-level callback does nothing beyond a null check, so header
 * views do not react to selection level changes.
 */
package app.grid;

import androidx.leanback.widget.RowHeaderPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyUnbindPresenter extends RowHeaderPresenter {
    @Override
    public final void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
