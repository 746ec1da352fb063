/*
 * Builds Koin definitions by hand. installInto picks a group by kind and hands each type, optional
 * qualifier and DependencyFactory number to define, which wraps them in a BeanDefinition for the
 * root scope and indexes it in the module. The same class also serves as a one-argument function
 * whose invoke picks its behaviour by kind. Kinds 0 to 3 only install and kinds 5, 7 and 8 only
 * invoke; for any other kind, each method throws IllegalStateException.
 */
package app.di;

import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;

import app.iptv.ChannelViewModel;
import app.iptv.EpgCache;
import app.iptv.CacheDatabase;
import app.iptv.IptvRepository;
import app.iptv.LiveTvLoginManager;
import app.iptv.TimeShiftManager;
import app.navigation.NavigationActions;
import app.player.PlayerHub;
import app.prefs.DefaultPreferences;
import app.prefs.SettingsApi;
import app.prefs.SystemPreferences;
import app.prefs.UserSettings;
import app.quicksilver.ApkUpdater;
import app.quicksilver.CrashReportConfig;
import app.quicksilver.ServerCodecRepository;
import app.session.AccountRepository;
import app.session.SessionRepository;
import app.streaming.HttpService;

import coil3.ImageLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Selectors 0 to 3 put the DependencyFactory definitions of the Core, Logos (IPTV), Settings and
 * Player modules into a Koin module; 5 is one step along a Throwable's cause chain.
 */
public final class RequestMapper implements Function1<Object, Object> {
    public final int kind;

    public RequestMapper(int kind) {
        this.kind = kind;
    }

    public final void installInto(Module module) {
        switch (kind) {
            case 0:
                // SessionRepository is a factory, so each lookup builds a new one; the rest of
                // this group are singletons, created once on first use.
                define(module, SessionRepository.class, null, 0, Kind.Factory);
                define(module, ApkUpdater.class, null, 1, Kind.Singleton);
                define(module, CrashReportConfig.class, null, 2, Kind.Singleton);
                define(module, AccountRepository.class, null, 3, Kind.Singleton);
                define(module, ServerCodecRepository.class, null, 4, Kind.Singleton);
                define(module, OkHttpClient.class, null, 5, Kind.Singleton);
                break;
            case 1:
                define(module, IptvRepository.class, null, 6, Kind.Singleton);
                // The Logos image loader is registered under a qualifier, so a lookup must name
                // that qualifier to get it rather than an unqualified ImageLoader.
                define(module, ImageLoader.class, LogosModule.logosQualifier, 7, Kind.Singleton);
                define(module, CacheDatabase.class, null, 8, Kind.Singleton);
                define(module, EpgCache.class, null, 9, Kind.Singleton);
                define(module, LiveTvLoginManager.class, null, 10, Kind.Singleton);
                // A view model definition is a factory: each owner keeps its own instance.
                define(module, ChannelViewModel.class, null, 11, Kind.Factory);
                define(module, TimeShiftManager.class, null, 12, Kind.Factory);
                break;
            case 2:
                // Factory numbers do not follow group order: Settings uses 16 to 19, while Player,
                // installed by kind 3, uses 13 to 15.
                define(module, SettingsApi.class, null, 16, Kind.Singleton);
                define(module, UserSettings.class, null, 17, Kind.Singleton);
                define(module, DefaultPreferences.class, null, 18, Kind.Singleton);
                define(module, SystemPreferences.class, null, 19, Kind.Singleton);
                break;
            case 3:
                define(module, NavigationActions.class, null, 13, Kind.Singleton);
                define(module, HttpService.class, null, 14, Kind.Singleton);
                define(module, PlayerHub.class, null, 15, Kind.Singleton);
                break;
            default:
                throw new IllegalStateException("RequestMapper " + kind + " has no definitions");
        }
    }

    /** Registers DependencyFactory(classId) for type in the root scope, as Koin's single and factory do. */
    private static void define(Module module, Class<?> type, Qualifier qualifier, int classId, Kind kind) {
        // Each definition sits in the root scope with no secondary types; the Kotlin class of type
        // is its primary type.
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(type), qualifier,
                new DependencyFactory(classId), kind, CollectionsKt.emptyList());
        // Any kind other than Singleton gets a FactoryInstanceFactory, which builds a new instance
        // on each request.
        InstanceFactory factory = kind == Kind.Singleton ? new SingleInstanceFactory(definition) : new FactoryInstanceFactory(definition);
        // Only the primary-type key of class, qualifier and scope is indexed, so a lookup must ask
        // for the exact class registered.
        module.indexPrimaryType(factory);
    }

    @Override
    public final Object invoke(Object value) {
        // What the argument must be depends on kind: a Throwable for 5 or a JsonBuilder for 7,
        // otherwise the cast throws; kind 8 ignores it.
        switch (kind) {
            case 5:
                // The next link of the cause chain, or null at its end.
                return ((Throwable) value).getCause();
            case 7:
                // The Live TV store's Json: keys it does not know are skipped.
                ((JsonBuilder) value).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 8:
                // Each channel id becomes one SQL placeholder.
                return "?";
            default:
                throw new IllegalStateException("RequestMapper " + kind + " is not a function");
        }
    }
}
