/*
 * Holds six captured values and, when a() runs, writes them into the request object passed as
 * subject. The owner and string key are compared with the request's current l_2 and m, and a
 * mismatch in either sets a changed flag. Fields k, n and o are overwritten every time. Only when
 * something changed and p is non-null is p passed to y(), cleared, and the request's a() called.
 * Otherwise p stays as it was.
 */
package app.guide;

/**
 * Variant 1 of LaunchTask, moved out of it unchanged: Compose runtime-saveable's refresh of a
 * rememberSaveable holder (SaveableHolder.update), which the app takes from the library.
 */
final class LaunchTaskCases {
    public final int variant;
    public final Object subject;
    public final Object source;
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Object key;

    public final Object a() {
        // Variant is always 1 (set by the only constructor), so the default branch is the only
        // path.
        switch (this.variant) {
            default:
                e0.b_2 stateHolderRequest = (e0.b_2) this.subject;
                e0.k_2 requestKey = (e0.k_2) this.source;
                e0.g_2 requestOwner = (e0.g_2) this.owner;
                String str = (String) this.key;
                Object[] objArr = (Object[]) this.extra;
                e0.g_2 requestOwner2 = stateHolderRequest.l_2;
                boolean changed = false;
                if (requestOwner2 != requestOwner) {
                    stateHolderRequest.l_2 = requestOwner;
                    changed = true;
                }
                if (!f5.j_2.a(stateHolderRequest.m, str)) {
                    stateHolderRequest.m = str;
                    changed = true;
                }
                stateHolderRequest.k = requestKey;
                stateHolderRequest.n = this.value;
                stateHolderRequest.o = objArr;
                e0.f_2 cancelable = stateHolderRequest.p;
                if (cancelable != null && changed) {
                    ((T3.l) cancelable).y();
                    stateHolderRequest.p = null;
                    stateHolderRequest.a();
                }
                return O4.A.a;
        }
    }

    /**
     * Arguments map to request fields as follows: requestKey goes to k, obj to n, objArr to o, and
     * str is compared with m.
     */
    public LaunchTaskCases(e0.b_2 stateHolderRequest, e0.k_2 requestKey, e0.g_2 requestOwner, String str, Object obj, Object[] objArr) {
        this.variant = 1;
        this.subject = stateHolderRequest;
        this.source = requestKey;
        this.owner = requestOwner;
        this.key = str;
        this.value = obj;
        this.extra = objArr;
    }
}
