/*
 * Bundles four small callbacks behind one Function1 and picks the behaviour from the option fixed
 * at construction, always working on the stored context. Option 0 turns a listening status into an
 * optional long toast. Option 1 gathers device, build and output details into a ClientDeviceReport
 * for an install id. Option 2 configures a Koin application, and any other option registers the
 * context as a singleton in a Koin module. Option 2 depends on that last branch: it builds a
 * second instance with option 3 to fill a fresh module with the context, and loads it before the
 * app's own modules so they can resolve Context.
 */
package app.speech;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;

import contextdef.Factory;

import kotlin.Pair;
import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import api.AudioCapabilities;
import api.ClientDeviceReport;
import api.ClientOutputs;
import api.DeviceCapabilities;
import api.PlaybackProfiles;
import api.VideoDecoderSupport;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;


import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;

import org.koin.core.logger.Logger;

import org.koin.core.logger.Level;

import org.koin.core.module.Module;

import app.di.CoreModule;
import modules.DataModule;
import app.di.LogosModule;
import app.di.MiscModule;
import app.di.PlayerModule;
import modules.ServiceModule;
import app.di.SettingsModule;

import org.koin.core.qualifier.Qualifier;

import org.koin.ext.KClassExtKt;

import org.koin.core.registry.ScopeRegistry;

import app.fonts.DataStringUtils;

import kotlin.time.DurationUnit;
import time.Durations;
import time.MonotonicTime;
import time.TimeMarks;

import voice.CompletedState;
import voice.ErrorState;
import voice.IdleState;
import voice.ListeningActive;
import voice.ListeningState;
import voice.PermissionResult;
import voice.UnavailableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CaseDispatchFunction implements Function1 {
    /**
     * Chooses the branch of invoke. Values 0, 1 and 2 are handled explicitly, and every other
     * value falls to the module-registration branch; it stays fixed for the instance's life.
     */
    public final int option;
    /**
     * Every branch uses this. It is the toast and string source, the source of the window service
     * and audio capabilities, or the value declared in Koin.
     */
    public final Context context;

    public CaseDispatchFunction(Context context, int option) {
        this.option = option;
        this.context = context;
    }

    /**
     * Casts the argument to the type the option expects (ListeningState, String, KoinApplication
     * or Module), so an argument of the wrong type fails with ClassCastException. Branch 1 returns
     * the report; the other branches return Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        int option = this.option;
        Integer messageRes = null;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (option) {
            case 0:
                {
                    ListeningState status = (ListeningState) obj;
                    Intrinsics.checkNotNullParameter(status, "status");
                    // Only statuses that need the user's attention get a toast.
                    if (status instanceof ErrorState) {
                        messageRes = 2131886869;
                    } else if (status instanceof PermissionResult) {
                        if (!((PermissionResult) status).granted) {
                            messageRes = 2131886867;
                        }
                    } else if (status.equals(UnavailableState.INSTANCE)) {
                        messageRes = 2131886868;
                    } else if (!status.equals(IdleState.INSTANCE) && !(status instanceof ListeningActive) && !status.equals(CompletedState.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // messageRes is still null for the silent cases, so no toast is built for
                    // them.
                    if (messageRes != null) {
                        Toast.makeText(context, context.getString(messageRes.intValue()), Toast.LENGTH_LONG).show();
                    }
                    return unit;
                }
            case 1:
                {
                    String installId = (String) obj;
                    Intrinsics.checkNotNullParameter(installId, "installId");
                    PlaybackProfiles playbackProfiles = PlaybackProfiles.INSTANCE;
                    Set supported = DeviceCapabilities.supportedAudioFormats;
                    // The window service may be missing or of another type. In that case
                    // windowManager is null, and the display-size and HDR queries below receive
                    // null.
                    Object systemService = context.getSystemService("window");
                    WindowManager windowManager;
                    if (systemService instanceof WindowManager) {
                        windowManager = (WindowManager) systemService;
                    } else {
                        windowManager = null;
                    }
                    AudioCapabilities audioCapabilities = DeviceCapabilities.queryAudioCapabilities(context);
                    // Each build string passes through sanitizeString with a length limit: 64, or
                    // 256 for the fingerprint. A null result for manufacturer, model or app
                    // version falls back to "unknown", while fingerprint and OS version may stay
                    // null in the report.
                    String manufacturer = DeviceCapabilities.sanitizeString(Build.MANUFACTURER, 64);
                    String appVersion = "unknown";
                    if (manufacturer == null) {
                        manufacturer = "unknown";
                    }
                    String model = DeviceCapabilities.sanitizeString(Build.MODEL, 64);
                    if (model == null) {
                        model = "unknown";
                    }
                    String fingerprint = DeviceCapabilities.sanitizeString(Build.FINGERPRINT, 256);
                    // The OS field joins release and SDK level before sanitising; for example,
                    // release 13 at SDK 33 gives "13 (API 33)".
                    String osVersion = DeviceCapabilities.sanitizeString(Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", 64);
                    String version = DeviceCapabilities.sanitizeString("0.1.0-dev.152", 64);
                    if (version != null) {
                        appVersion = version;
                    }
                    Iterable decoders = playbackProfiles.getCodecs();
                    // collectionSizeOrDefault returns the exact size when the codecs are a
                    // Collection and 10 for any other iterable. The result only presizes the list.
                    int capacity = CollectionsKt.collectionSizeOrDefault(decoders, 10);
                    ArrayList codecs = new ArrayList<>(capacity);
                    // Only the cap field of each decoder entry reaches the report, in the order
                    // getCodecs yields them.
                    for (VideoDecoderSupport videoDecoderSupport : (Iterable<VideoDecoderSupport>) decoders) {
                        codecs.add(videoDecoderSupport.cap);
                    }
                    Pair displaySize = DeviceCapabilities.queryMaxDisplaySize(windowManager);
                    // Width and height become a "WxH" string, so (1920, 1080) gives "1920x1080".
                    // When no size is found, the resolution is null.
                    String resolution = displaySize != null ? ((Number) displaySize.getFirst()).intValue() + "x" + ((Number) displaySize.getSecond()).intValue() : null;
                    ArrayList displayModes = DeviceCapabilities.queryHdrTypes(windowManager);
                    // Without audio capabilities, both the passthrough formats and the channel
                    // count are null in the outputs.
                    List formats = audioCapabilities != null ? audioCapabilities.passthroughCodecs : null;
                    Integer channels = audioCapabilities != null ? audioCapabilities.maxChannels : null;
                    ClientOutputs outputs = new ClientOutputs(resolution, displayModes, formats, channels);
                    return new ClientDeviceReport(installId, manufacturer, model, fingerprint, osVersion, appVersion, codecs, outputs);
                }
            case 2:
                {
                    // Runs as the configuration block of startKoin; the receiver is the
                    // KoinApplication being built.
                    KoinApplication startKoin = (KoinApplication) obj;
                    Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                    Intrinsics.checkNotNullParameter(context, "androidContext");
                    Koin koin = startKoin.getKoin();
                    Logger logger = koin.getLogger();
                    logger.getClass();
                    Level level = Level.NONE;
                    Level level2 = Level.INFO;
                    if (level.compareTo(level2) <= 0) {
                        logger.log(level2, "[init] declare Android Context");
                    }
                    // The context module is built by the default branch and loaded first, on its
                    // own. That puts Context, and Application when it applies, into the registry
                    // before the app modules that may depend on it.
                    CaseDispatchFunction declareContext = new CaseDispatchFunction(context, 3);
                    Module contextModule = new Module();
                    declareContext.invoke(contextModule);
                    koin.loadModules(CollectionsKt.listOf(contextModule), true, false);
                    // Seven modules are loaded as one list with overriding allowed, so a later
                    // definition with the same type and qualifier replaces an earlier one.
                    List modules = CollectionsKt.listOf(new Module[]{CoreModule.module, DataModule.module, ServiceModule.module, SettingsModule.module, PlayerModule.module, MiscModule.module, LogosModule.module});
                    boolean allowOverride = true;
                    if (level.compareTo(level2) <= 0) {
                        // The timed path brackets the load with a monotonic mark. It formats the
                        // registry's instance count and the elapsed time, dividing microseconds by
                        // 1000.0, so 2500 µs reads as 2.5 ms.
                        long start = MonotonicTime.markNow();
                        koin.loadModules(modules, allowOverride, false);
                        long elapsed = TimeMarks.elapsedNow(start);
                        StringBuilder builder = DataStringUtils.startBuilder(((ConcurrentHashMap) koin.getInstanceRegistry().getInstances()).size(), "Started ",
                                " definitions in ");
                        int zero = Durations.zero;
                        Intrinsics.checkNotNullParameter(builder.append(Durations.toDouble(elapsed, DurationUnit.MICROSECONDS) / 1000.0).append(" ms").toString(),
                                "msg");
                    } else {
                        koin.loadModules(modules, allowOverride, false);
                    }
                    return unit;
                }
            default:
                {
                    // Declares the stored context in the root scope as one singleton definition
                    // with no extra qualifier, no bound secondary types at first, and no
                    // callbacks.
                    Module module = (Module) obj;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    boolean isApplication = context instanceof Application;
                    Kind kind = Kind.Singleton;
                    // An Application context is indexed under Application and then also mapped
                    // under Context, so both types resolve to the same single instance. The
                    // mapping key has the "fullName::qualifier" form, with Context's full name and
                    // the root scope qualifier.
                    if (isApplication) {
                        Factory factory = new Factory(context, 0);
                        KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                        BeanDefinition definition = new BeanDefinition(qualifier, applicationClass, null, factory, kind, CollectionsKt.emptyList());
                        SingleInstanceFactory mapping = new SingleInstanceFactory(definition);
                        module.indexPrimaryType(mapping);
                        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                        // Adding Context as a secondary type keeps the definition's own type list
                        // in step with the extra mapping saved just below.
                        definition.setSecondaryTypes(CollectionsKt.plus((Collection) definition.getSecondaryTypes(), contextClass));
                        String mappingKey = KClassExtKt.getFullName(contextClass) + "::" + qualifier;
                        Intrinsics.checkNotNullParameter(mappingKey, "mapping");
                        module.saveMapping(mappingKey, mapping);
                    } else {
                        Factory factory = new Factory(context, 1);
                        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                        BeanDefinition definition = new BeanDefinition(qualifier, contextClass, null, factory, kind, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition));
                    }
                    return unit;
                }
        }
    }
}
