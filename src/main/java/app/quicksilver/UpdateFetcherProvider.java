/*
 * Supplies an ApkUpdater on demand by asking Koin's global root scope for it, with no qualifier
 * and no parameters. Koin must be started before invoke runs.
 */
package app.quicksilver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the [ApkUpdater] from the global dependency container.
 */
public final class UpdateFetcherProvider implements Function0 {
    @Override
    public final Object invoke() {
        return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApkUpdater.class), null, null);
    }
}
