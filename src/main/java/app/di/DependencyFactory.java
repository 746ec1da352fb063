/*
 * Supplies the bodies of Koin definitions and a few small callbacks through one Function2 class,
 * whose classId picks the branch in invoke. Definition branches receive the resolving Scope and a
 * ParametersHolder, pull their collaborators from that scope with get, and return the new
 * instance. Resolving one type can therefore build its whole dependency chain first; for example,
 * NavigationActions needs the PlayerHub that is assembled from plugins. The other branches take
 * different argument pairs: two MemoryCache keys, a Boolean or CoroutineContext with a context
 * element, or a SharedPreferences editor with the preferences being migrated. classId is the only
 * state and never changes, so an instance always takes the same branch.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.api.ApiService;
import app.auth.AuthenticationStore;
import app.auth.Logger;
import app.bridge.SessionBridge;
import coil3.memory.MemoryCache;
import app.config.ConfigInitializer;
import app.functions.DefaultSupplier;
import app.guide.MappedFlow;
import app.iptv.ChannelViewModel;
import app.iptv.EpgCache;
import app.iptv.FlowCollectJob;
import app.iptv.CacheDatabase;
import app.iptv.IptvRepository;
import app.iptv.LiveTvLoginManager;
import app.iptv.TimeShiftManager;
import app.navigation.NavigationActions;
import app.net.HttpClients;
import app.paging.PagedDataSource;
import app.playback2.QueuePlayer;
import app.player.ComponentCollector;
import app.player.PlayerHub;
import app.player.PluginRegistry;
import app.player.playback.SubtitleManager;
import app.plugin.PluginHolder;
import app.prefs.DefaultPreferences;
import app.prefs.SettingsApi;
import app.prefs.SystemPreferences;
import app.prefs.UserSettings;
import app.prefs.keys.ParameterDefinition;
import app.prefs.store.PreferenceStore;
import app.session.AccountRepository;
import app.quicksilver.ApkUpdater;
import app.quicksilver.CrashReportConfig;
import app.quicksilver.ServerCodecRepository;
import app.quicksilver.SessionManager;
import app.quicksilver.SessionManager2;
import app.session.SessionRepository;
import app.settings.PlaybackSettings;
import app.streaming.HttpService;
import app.work.PlayerConfig;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import app.image.loader.DispatchTask;
import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.android.ext.koin.ModuleExtKt;

public final class DependencyFactory implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value falls
     * to the preferences migration in the default branch.
     */
    public final int classId;

    public DependencyFactory(int i) {
        this.classId = i;
    }

    /**
     * Each branch casts its two arguments to the types it expects, so a caller that pairs a
     * classId with the wrong argument types fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // Both arguments must be non-null even though the holder is never read; the quoted
                // names appear only in the error raised on null.
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // androidContext fails if Koin was started without an Android context, so every
                // branch that calls it depends on that setup.
                Context context = ModuleExtKt.androidContext(factory);
                ImageLoader loader = (ImageLoader) factory.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                // As a factory, this creates a new SessionRepository on each resolution, while the
                // ImageLoader and SessionManager2 it receives come from whatever the scope binds
                // for those types.
                return new SessionRepository(context, loader, (SessionManager2) factory.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null));
            case 1:
                Scope single = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                // read only so the class is initialized first
                Object apkUpdaterCompanion = ApkUpdater.Companion;
                return new ApkUpdater(ModuleExtKt.androidContext(single));
            case 2:
                Scope single2 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");
                SessionManager sessionManager = (SessionManager) single2.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                AuthenticationStore authenticationStore = (AuthenticationStore) single2.get(Reflection.getOrCreateKotlinClass(AuthenticationStore.class), null, null);
                Logger logger = (Logger) single2.get(Reflection.getOrCreateKotlinClass(Logger.class), null, null);
                SessionManager2 sessionManager2 = (SessionManager2) single2.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
                // All four collaborators are resolved before construction, so resolving
                // CrashReportConfig also creates any of them not yet built. ClientConfig variant 1
                // is given this same scope.
                return new CrashReportConfig(sessionManager, authenticationStore, logger, sessionManager2, new ClientConfig(single2, 1));
            case 3:
                Scope single3 = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                return new AccountRepository((AuthenticationStore) single3.get(Reflection.getOrCreateKotlinClass(AuthenticationStore.class), null, null), (SessionManager2) single3.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null));
            case 4:
                Scope single4 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new ServerCodecRepository((AuthenticationStore) single4.get(Reflection.getOrCreateKotlinClass(AuthenticationStore.class), null, null));
            case 5:
                Scope single5 = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single5, "$this$single");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Starts from the HttpClients builder and overrides only the connect timeout (15
                // s) and the read timeout (30 s); every other setting comes from that builder.
                OkHttpClient.Builder newBuilder = HttpClients.builder();
                TimeUnit seconds = TimeUnit.SECONDS;
                newBuilder.connectTimeout(15L, seconds);
                newBuilder.readTimeout(30L, seconds);
                return new OkHttpClient(newBuilder);
            case 6:
                Scope single6 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single6, "$this$single");
                Intrinsics.checkNotNullParameter(it7, "it");
                // Asks for the OkHttpClient bound under the "iptv" qualifier, not the unqualified
                // one that HttpService derives from; a missing "iptv" binding makes this
                // resolution fail.
                return new IptvRepository((OkHttpClient) single6.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("iptv"), null));
            case 7:
                Scope single7 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single7, "$this$single");
                Intrinsics.checkNotNullParameter(it8, "it");
                Context context2 = ModuleExtKt.androidContext(single7);
                ImageLoader.Builder imageLoaderBuilder = new ImageLoader.Builder(context2);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                // The image fetcher gets its own client built from a fresh HttpClients builder,
                // not a client resolved from the scope, so the 15/30 second timeouts set in case 5
                // do not apply to image loads.
                OkHttpClient client = new OkHttpClient(HttpClients.builder());
                coil3.network.NetworkFetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory(client);
                // Registers the OkHttp fetcher for coil Uri data, so network image loads go
                // through the client built above.
                ComponentRegistry.Builder components = new ComponentRegistry.Builder().add(fetcherFactory, Reflection.getOrCreateKotlinClass(Uri.class));
                imageLoaderBuilder.components(components.build());
                // The memory cache is supplied lazily through DefaultSupplier variant 20, when the
                // loader first needs it.
                imageLoaderBuilder.memoryCache((Function0) new DefaultSupplier(20));
                return imageLoaderBuilder.build();
            case 8:
                Scope single8 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single8, "$this$single");
                Intrinsics.checkNotNullParameter(it9, "it");
                return new CacheDatabase(ModuleExtKt.androidContext(single8));
            case 9:
                Scope single9 = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single9, "$this$single");
                Intrinsics.checkNotNullParameter(it10, "it");
                // EpgCache pairs the IptvRepository with the local CacheDatabase, both resolved
                // from the scope.
                return new EpgCache((IptvRepository) single9.get(Reflection.getOrCreateKotlinClass(IptvRepository.class), null, null), (CacheDatabase) single9.get(Reflection.getOrCreateKotlinClass(CacheDatabase.class), null, null));
            case 10:
                Scope single10 = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single10, "$this$single");
                Intrinsics.checkNotNullParameter(it11, "it");
                SessionManager sessionManager3 = (SessionManager) single10.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                SessionManager2 sessionManager4 = (SessionManager2) single10.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
                // MappedFlow variant 2 wraps the current-session flow of SessionManager; its
                // values reach the login manager once collection starts below.
                MappedFlow mappedFlow = new MappedFlow(sessionManager3.getCurrentSession(), 2);
                EpgCache epgCache = (EpgCache) single10.get(Reflection.getOrCreateKotlinClass(EpgCache.class), null, null);
                // ApiService variant 2 wraps the EpgCache, SessionBridge joins both session
                // managers, and DispatchTask variant 18 is bound to SessionManager; all three go
                // into the login manager.
                ApiService apiService = new ApiService(2, epgCache);
                SessionBridge sessionBridge = new SessionBridge(sessionManager4, sessionManager3, null, 2);
                DispatchTask sessionTask = new DispatchTask(18, sessionManager3);
                // A JobImpl with no parent means the coroutines in this scope are not cancelled
                // with any caller's job; they stop only when this job itself is cancelled.
                CompletableJob job = new JobImpl(null);
                // read only so the dispatchers are initialized first
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Coroutines launched in this scope run on the IO dispatcher.
                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
                LiveTvLoginManager loginManager = new LiveTvLoginManager(apiService, sessionBridge, sessionTask, ioScope);
                // FlowCollectJob links the mapped session flow to the login manager; its run
                // method is a suspend call made from the coroutine launched next.
                FlowCollectJob collectJob = new FlowCollectJob(mappedFlow, loginManager);
                // collects the mapped session flow in the manager's scope
                BuildersKt.launch(loginManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> collectJob.run((Continuation) continuation));
                // Collection is launched with CoroutineStart.DEFAULT before the manager is
                // returned, so it is already scheduled when the first caller receives the
                // instance.
                return loginManager;
            case 11:
                Scope viewModel = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it12, "it");
                // ChannelViewModel takes only the loginStateFlow of the LiveTvLoginManager, so
                // resolving the view model also resolves that manager, whose construction in case
                // 10 launches the session collection.
                return new ChannelViewModel((EpgCache) viewModel.get(Reflection.getOrCreateKotlinClass(EpgCache.class), null, null), (SessionManager) viewModel.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), ((LiveTvLoginManager) viewModel.get(Reflection.getOrCreateKotlinClass(LiveTvLoginManager.class), null, null)).loginStateFlow);
            case 12:
                Scope factory2 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it13, "it");
                Context context3 = ModuleExtKt.androidContext(factory2);
                // As a factory, this creates a new TimeShiftManager on each resolution, using the
                // "iptv" client, the IptvRepository and the DefaultPreferences from the scope.
                return new TimeShiftManager(context3, (OkHttpClient) factory2.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("iptv"), null), (IptvRepository) factory2.get(Reflection.getOrCreateKotlinClass(IptvRepository.class), null, null), (DefaultPreferences) factory2.get(Reflection.getOrCreateKotlinClass(DefaultPreferences.class), null, null));
            case 13:
                Scope single11 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single11, "$this$single");
                Intrinsics.checkNotNullParameter(it14, "it");
                // NavigationActions depends on PlayerHub, so the first resolution also builds the
                // whole plugin-based player setup from case 15.
                return new NavigationActions((PlayerHub) single11.get(Reflection.getOrCreateKotlinClass(PlayerHub.class), null, null));
            case 14:
                Scope single12 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single12, "$this$single");
                Intrinsics.checkNotNullParameter(it15, "it");
                // newBuilder derives this client from the unqualified OkHttpClient, so the new
                // client shares that client's connection pool and dispatcher and keeps its connect
                // timeout.
                OkHttpClient.Builder newBuilder2 = ((OkHttpClient) single12.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)).newBuilder();
                // Turns off the HTTP response cache for this client only.
                newBuilder2.cache(null);
                TimeUnit millis = TimeUnit.MILLISECONDS;
                // In OkHttp a zero timeout means no limit, so reads, writes and whole calls are
                // never cut off by time; only the inherited connect timeout still applies.
                newBuilder2.readTimeout(0L, millis);
                newBuilder2.writeTimeout(0L, millis);
                newBuilder2.callTimeout(0L, millis);
                return new HttpService(new OkHttpClient(newBuilder2));
            case 15:
                Scope single13 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single13, "$this$single");
                Intrinsics.checkNotNullParameter(it16, "it");
                Context context4 = ModuleExtKt.androidContext(single13);
                // ClientConfig variant 2 installs its plugins into the registry before the entries
                // are read below, so the loop sees them.
                ClientConfig clientConfig = new ClientConfig(single13, 2);
                PluginRegistry pluginRegistry = new PluginRegistry(context4);
                clientConfig.install(pluginRegistry);
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                // Plugins fill these three lists through the collector. The first must end with
                // exactly one entry, the SubtitleManager. The second becomes the component list
                // given to PlayerHub. The third is passed to QueuePlayer.
                ComponentCollector componentCollector = new ComponentCollector(arrayList6, arrayList7, arrayList8);
                ArrayList arrayList9 = pluginRegistry.getEntries();
                int size = arrayList9.size();
                // Entries are read by index, so plugins register in registry order, and that order
                // carries into each list.
                for (int i = 0; i < size; i++) {
                    ((PluginHolder) arrayList9.get(i)).component.register(componentCollector);
                }
                // These two are added after the plugin loop, so they come last in the list.
                // QueuePlayer is built only after every plugin has had its turn at the third list.
                arrayList7.add(new PagedDataSource());
                arrayList7.add(new QueuePlayer(arrayList8));
                // Throws when plugins registered zero entries or more than one in the first list;
                // for example, two registrations give size 2 and fail here. The check also means
                // the single call below cannot fail.
                if (arrayList6.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A provider from the registry takes precedence; when the registry has none,
                // DefaultSupplier variant 13 is used for position and variant 14 for duration.
                Object positionProvider = pluginRegistry.getPositionProvider();
                if (positionProvider == null) {
                    positionProvider = new DefaultSupplier(13);
                }
                Object durationProvider = pluginRegistry.getDurationProvider();
                if (durationProvider == null) {
                    durationProvider = new DefaultSupplier(14);
                }
                MutableStateFlow playerVolumeState = pluginRegistry.getVolumeState();
                // Throws if the registry returned no volume state, because PlayerConfig is always
                // given one.
                Intrinsics.checkNotNullParameter(playerVolumeState, "playerVolumeState");
                PlayerConfig playerConfig = new PlayerConfig();
                playerConfig.setVolumeState(playerVolumeState);
                playerConfig.setPositionProvider(positionProvider);
                playerConfig.setDurationProvider(durationProvider);
                return new PlayerHub((SubtitleManager) CollectionsKt.single(arrayList6), arrayList7, playerConfig);
            case 16:
                Scope single14 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single14, "$this$single");
                Intrinsics.checkNotNullParameter(it17, "it");
                return new SettingsApi();
            case 17:
                Scope single15 = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single15, "$this$single");
                Intrinsics.checkNotNullParameter(it18, "it");
                // read only so the class is initialized first
                Object primaryDuration = UserSettings.primaryDurationMs;
                // Opens the "usersettings" preferences file in mode 0, which is
                // Context.MODE_PRIVATE, through the Context bound in the scope.
                SharedPreferences userPreferences = ((Context) single15.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("usersettings", 0);
                Intrinsics.checkNotNullExpressionValue(userPreferences, "getSharedPreferences(...)");
                UserSettings userSettings = new UserSettings(userPreferences);
                CollectionsKt.listOf(new ParameterDefinition[]{UserSettings.firstListedPreference, UserSettings.secondListedPreference, UserSettings.thirdListedPreference, UserSettings.fourthListedPreference, UserSettings.fifthListedPreference, UserSettings.sixthListedPreference, UserSettings.seventhListedPreference, UserSettings.eighthListedPreference, UserSettings.ninthListedPreference, UserSettings.tenthListedPreference});
                return userSettings;
            case 18:
                Scope single16 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single16, "$this$single");
                Intrinsics.checkNotNullParameter(it19, "it");
                // read only so the class is initialized first
                Object defaultPreferencesCompanion = DefaultPreferences.Companion;
                Context context5 = (Context) single16.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Uses the file name that Android's default preferences use, the package name plus
                // "_preferences"; for example, package app gives app_preferences.
                SharedPreferences defaultPrefs = context5.getSharedPreferences(context5.getPackageName() + "_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(defaultPrefs, "getDefaultSharedPreferences(...)");
                PreferenceStore preferenceStore = new DefaultPreferences(defaultPrefs);
                // The store is initialized with ConfigInitializer variant 5 before it is returned,
                // so the first caller already gets an initialized store.
                preferenceStore.initialize(new ConfigInitializer(5));
                return preferenceStore;
            case 19:
                Scope single17 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single17, "$this$single");
                Intrinsics.checkNotNullParameter(it20, "it");
                // read only so the class is initialized first
                Object systemPreferencesCompanion = SystemPreferences.Companion;
                // System-level values are kept apart from user settings in their own "systemprefs"
                // file.
                SharedPreferences systemPrefs = ((Context) single17.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("systemprefs", 0);
                Intrinsics.checkNotNullExpressionValue(systemPrefs, "getSharedPreferences(...)");
                return new SystemPreferences(systemPrefs);
            case 20:
                Scope single18 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single18, "$this$single");
                Intrinsics.checkNotNullParameter(it21, "it");
                return new PlaybackSettings();
            case 21:
                // Cases 21 to 24 are identical two-key predicates: after the null checks they
                // ignore both MemoryCache keys and return true, so every key pair is accepted.
                MemoryCache.Key cacheKey = (MemoryCache.Key) obj;
                MemoryCache.Key cacheKey2 = (MemoryCache.Key) obj2;
                Intrinsics.checkNotNullParameter(cacheKey, "<unused var>");
                Intrinsics.checkNotNullParameter(cacheKey2, "<unused var>");
                return Boolean.TRUE;
            case 22:
                MemoryCache.Key cacheKey3 = (MemoryCache.Key) obj;
                MemoryCache.Key cacheKey4 = (MemoryCache.Key) obj2;
                Intrinsics.checkNotNullParameter(cacheKey3, "<unused var>");
                Intrinsics.checkNotNullParameter(cacheKey4, "<unused var>");
                return Boolean.TRUE;
            case 23:
                MemoryCache.Key cacheKey5 = (MemoryCache.Key) obj;
                MemoryCache.Key cacheKey6 = (MemoryCache.Key) obj2;
                Intrinsics.checkNotNullParameter(cacheKey5, "<unused var>");
                Intrinsics.checkNotNullParameter(cacheKey6, "<unused var>");
                return Boolean.TRUE;
            case 24:
                MemoryCache.Key cacheKey7 = (MemoryCache.Key) obj;
                MemoryCache.Key cacheKey8 = (MemoryCache.Key) obj2;
                Intrinsics.checkNotNullParameter(cacheKey7, "<unused var>");
                Intrinsics.checkNotNullParameter(cacheKey8, "<unused var>");
                return Boolean.TRUE;
            case 25:
                // Returns the Boolean unchanged and never reads the context element; the getClass
                // call only forces a failure when the Boolean is null.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return bool;
            case 26:
                // Cases 26 and 27 both merge an element into a context with plus, where an element
                // that has the same key replaces the old one.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 27:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 28:
                // Migration step that writes playback_new_audio as true, whatever the existing
                // preferences hold.
                SharedPreferences.Editor migration = (SharedPreferences.Editor) obj;
                SharedPreferences it22 = (SharedPreferences) obj2;
                Intrinsics.checkNotNullParameter(migration, "$this$migration");
                Intrinsics.checkNotNullParameter(it22, "it");
                migration.putBoolean("playback_new_audio", true);
                return Unit.INSTANCE;
            default:
                // Any classId not matched above lands here: a migration step that derives two
                // color values from older keys.
                SharedPreferences.Editor migration2 = (SharedPreferences.Editor) obj;
                SharedPreferences it23 = (SharedPreferences) obj2;
                Intrinsics.checkNotNullParameter(migration2, "$this$migration");
                Intrinsics.checkNotNullParameter(it23, "it");
                // A missing subtitles_background_enabled counts as true and writes 4278190080; a
                // stored false writes 16777215 instead.
                migration2.putLong("subtitles_background_color", it23.getBoolean("subtitles_background_enabled", true) ? 4278190080L : 16777215L);
                // A stroke size above zero, for example 2, writes 4278190080; a size of zero, a
                // negative size or a missing key (which defaults to 0) writes 16777215.
                migration2.putLong("subtitles_text_stroke_color", it23.getInt("subtitles_stroke_size", 0) > 0 ? 4278190080L : 16777215L);
                // The step only writes to the editor; committing or applying the changes is left
                // to the caller.
                return Unit.INSTANCE;
        }
    }
}
