/*
 * Supplies DiscoverFragment's lazily built fields from the fragment's Koin scope, with no
 * qualifier or parameters: kind 0 gives a SessionManager2 and any other kind gives a Navigator.
 */
package app.catalog;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.quicksilver.SessionManager2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import navigation.Navigator;

public final class LazyService implements Function0 {
    public final int kind;
    public final DiscoverFragment target;

    public LazyService(DiscoverFragment quicksilverHomeFragment, int i) {
        this.kind = i;
        this.target = quicksilverHomeFragment;
    }

    @Override // app.util.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Runs only when the owning Lazy is first read, after which the result is cached.
                return AndroidKoinScopeExtKt.getKoinScope(this.target).get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.target).get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        }
    }
}
