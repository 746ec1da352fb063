/*
 * Looks a dependency up in the owner's Koin container each time it is invoked, with kind choosing
 * the requested type; this class keeps no result of its own between calls.
 */
package app.catalog;

import org.koin.core.component.KoinComponent;

import app.quicksilver.SessionManager2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer resolving one Koin definition through its owner's Koin.
 * 6: the SessionManager2 read by QuicksilverCardPresenter.
 */
public final class KoinLazyFunction implements Function0<Object> {
    public final KoinComponent owner;
    public final int kind;

    public KoinLazyFunction(KoinComponent owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 6 is handled; any other kind throws IllegalArgumentException when invoked, not
        // when constructed.
        switch (kind) {
            case 6:
                return owner.getKoin().get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
            default:
                throw new IllegalArgumentException("KoinLazyFunction kind " + kind);
        }
    }
}
