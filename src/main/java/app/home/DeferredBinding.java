package app.home;

import app.quicksilver.SessionManager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

/**
 * Resolves a Koin component's dependency when the lazy holding it is first read; kind 3 is the
 * session manager that the search suggestion provider searches with.
 */
public final class DeferredBinding implements Function0 {
    public final KoinComponent owner;
    public final int kind;

    public DeferredBinding(KoinComponent owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return owner.getKoin().get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
            default:
                throw new IllegalStateException("DeferredBinding " + kind + " is not used");
        }
    }
}
