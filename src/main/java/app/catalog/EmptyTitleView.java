/*
 * Acts as a leanback title view that takes no space: it starts gone, unfocusable and 0 by 0, and
 * hands out a TitleViewAdapterImpl whose search affordance view is null.
 */
package app.catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyTitleView extends View implements androidx.leanback.widget.TitleViewAdapter.Provider {
    public final TitleViewAdapterImpl titleAdapter = new TitleViewAdapterImpl();

    public EmptyTitleView(Context context) {
        super(context);
        super.setId(2131427459);
        super.setVisibility(View.GONE);
        super.setFocusable(false);
        super.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    @Override
    public final androidx.leanback.widget.TitleViewAdapter getTitleViewAdapter() {
        return this.titleAdapter;
    }
}
