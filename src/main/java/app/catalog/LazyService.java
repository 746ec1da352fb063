package app.catalog;

import app.media.detail.PreferenceDecoder;
import app.quicksilver.SessionManager2;
import app.util.Supplier;
import kotlin.jvm.internal.Reflection;
import navigation.Navigator;

public final class LazyService implements Supplier {
    public final int kind;
    public final DiscoverFragment target;

    public LazyService(DiscoverFragment quicksilverHomeFragment, int i) {
        this.kind = i;
        this.target = quicksilverHomeFragment;
    }

    @Override // app.util.Supplier
    public final Object invoke() {
        // Kind 0 resolves SessionManager2 and any other kind resolves Navigator, both from the
        // target's Koin scope. Each call looks the object up again, so caching is left to the lazy
        // holder.
        switch (this.kind) {
            case 0:
                return PreferenceDecoder.getKoinScope(this.target).get(null, null, Reflection.getOrCreateKotlinClass(SessionManager2.class));
            default:
                return PreferenceDecoder.getKoinScope(this.target).get(null, null, Reflection.getOrCreateKotlinClass(Navigator.class));
        }
    }
}
