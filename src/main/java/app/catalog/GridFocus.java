package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * Reaches the focus-out switch of a leanback grid's layout manager. The manager's class is not
 * public in the leanback library on the class path, so its public method is called reflectively.
 */
public final class GridFocus {
    private GridFocus() {
    }

    /** Lets focus leave the grid past its first (throughFront) and last (throughEnd) item. */
    public static void setFocusOutAllowed(RecyclerView.LayoutManager layoutManager, boolean throughFront, boolean throughEnd) {
        try {
            Method method = layoutManager.getClass().getMethod("setFocusOutAllowed", boolean.class, boolean.class);
            method.setAccessible(true);
            method.invoke(layoutManager, throughFront, throughEnd);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The grid's layout manager has no focus-out switch", e);
        }
    }
}
