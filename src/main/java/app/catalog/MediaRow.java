/*
 * Holds one leanback row's data: its item list, optional row and parent ids, title, subtitle,
 * tags, whether to show a header, and a click listener. Only the listener is checked for null; the
 * other references are stored as given.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

import listeners.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRow extends androidx.leanback.widget.Row {

    public final ArrayList items;
    public final Long rowId;
    public final String title;
    public final String subtitle;
    public final Object tags;
    public final Long parentId;

    public final boolean showHeader;

    public final ClickListener clickListener;

    public MediaRow(ArrayList items, Long rowId, String title, String subtitle, List tags, Long parentId, boolean showHeader, ClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.rowId = rowId;
        this.title = title;
        this.subtitle = subtitle;
        // The tags arrive as a List but are kept in an Object field.
        this.tags = tags;
        this.parentId = parentId;
        this.showHeader = showHeader;
        this.clickListener = listener;
    }
}
