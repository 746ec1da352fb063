/*
 * Each invoke looks the dependency up again in Koin's global context, with no qualifier or
 * parameters, so Koin must be started before the first call.
 */
package app.uri;

import app.quicksilver.SessionManager2;

import coil3.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.daldano.androidtv.integration.provider.ImageProvider;
import org.koin.core.context.GlobalContext;

/**
 * ImageProvider's lazies, resolved from Koin on first use: 0 the image loader, 1 the session
 * manager.
 */
public final class LazyInit implements Function0 {
    public final ImageProvider provider;
    public final int kind;

    public LazyInit(ImageProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, not only 1, resolves the session manager.
        Class type = kind == 0 ? ImageLoader.class : SessionManager2.class;
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
