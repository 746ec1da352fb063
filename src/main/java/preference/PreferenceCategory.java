package preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** A titled group of a settings screen: its entries in the order they were added. */
public final class PreferenceCategory {
    public final Context context;
    public String title;
    public final List<PreferenceItem> items = new ArrayList<>();

    public PreferenceCategory(Context context) {
        this.context = context;
    }

    public final void title(int resId) {
        title = context.getString(resId);
    }

    public final void add(PreferenceItem item) {
        items.add(item);
    }

    /** Fills item with init, then adds it. */
    public final void add(PreferenceItem item, Function1 init) {
        init.invoke(item);
        items.add(item);
    }
}
