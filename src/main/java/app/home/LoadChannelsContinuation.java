/*
 * Resumption object for fetchPrograms: o stores the incoming result, marks labelState and calls
 * fetchPrograms again with this object.
 */
package app.home;

// Coroutine state for FavoriteItemsLoader.fetchPrograms.
public final class LoadChannelsContinuation extends V4.c_2 {
    public Object result;
    public int labelState;
    public final FavoriteItemsLoader repository;

    public LoadChannelsContinuation(FavoriteItemsLoader repository, V4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the lower bits intact.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.fetchPrograms(null, this);
    }
}
