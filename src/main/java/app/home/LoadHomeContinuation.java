/*
 * Resumption object for buildFavoriteItems, holding a saved long and a saved list next to the
 * result and label state. o re-enters buildFavoriteItems with this object.
 */
package app.home;

import java.util.List;

// Coroutine state for FavoriteItemsLoader.buildFavoriteItems.
public final class LoadHomeContinuation extends V4.c_2 {
    /**
     * Not set anywhere in this class.
     */
    public long savedValue;
    public List savedItems;
    public Object result;
    public int labelState;
    public final FavoriteItemsLoader repository;

    public LoadHomeContinuation(FavoriteItemsLoader repository, V4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        // Null, null and 0L fill the other parameters on re-entry.
        return this.repository.buildFavoriteItems(null, null, 0L, this);
    }
}
