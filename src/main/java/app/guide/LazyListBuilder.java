/*
 * Body for a LazyColumn scope that registers one item for each element of the stored list. Each
 * item gets its key from ItemKeyFunction, its content type from FavoriteIndex, and its content
 * from ListItemContent. ListItemContent receives the list twice, along with the stored string,
 * flag, two e5.c_2 callbacks, e5.a_2, int and m0.r_2.
 */
package app.guide;

import java.util.List;

public final class LazyListBuilder implements e5.c_2 {
    public final List items;

    public final String hook;
    public final e5.c_2 target;
    public final e5.c_2 callback;

    public final boolean result;

    public final int state;
    public final e5.a_2 id;

    public final m0.r_2 parts;

    /**
     * The parameter names do not describe how the values are used. Mapping is by position into
     * items, hook, result, target, callback, id, state and parts, and target and callback are
     * handed on in that order.
     */
    public LazyListBuilder(
            List currentBookmarks, String name, boolean projectDependency, e5.c_2 onClick, e5.c_2 theirReposerClass, e5.a_2 job, int theirClass$classloader, m0.r_2 focusRequester) {
        this.items = currentBookmarks;
        this.hook = name;
        this.result = projectDependency;
        this.target = onClick;
        this.callback = theirReposerClass;
        this.id = job;
        this.state = theirClass$classloader;
        this.parts = focusRequester;
    }

    @Override
    public final Object b(Object obj) {
        F.g_2 scope = (F.g_2) obj;
        f5.j_2.e(scope, "$this$LazyColumn");
        ItemKeyFunction keyFunction = new ItemKeyFunction(0);
        List items = this.items;
        // The count is read once here, while the key, content-type and content builders keep the
        // same list. Changing the list after this call can leave them out of step with the
        // registered count.
        int size = items.size();
        J.I_2 keys = new J.I_2(keyFunction, items, 3);
        FavoriteIndex contentTypes = new FavoriteIndex(1, items);
        ListItemContent itemContent =
                new ListItemContent(
                        items,
                        this.hook,
                        this.result,
                        this.target,
                        this.callback,
                        this.id,
                        items,
                        this.state,
                        this.parts);
        scope.a(size, keys, contentTypes, new d0.d_2(802480018, itemContent, true));
        return O4.A.a;
    }

}
