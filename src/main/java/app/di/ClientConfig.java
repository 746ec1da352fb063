package app.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.media3.datasource.DefaultDataSource;

import app.notification.MediaNotificationProvider;
import app.notification.SessionActivity;
import app.player.PluginRegistry;
import app.player.playback.ExoPlayerOptions;
import app.player.playback.SubtitleManager;
import app.quicksilver.PlaybackInfoResolver;
import app.session.Session;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.daldano.androidtv.ui.startup.StartupActivity;
import org.koin.core.scope.Scope;

import timber.log.Timber;

/**
 * Start-time configuration that needs the Koin scope. Selector 1 is the session listener: an ended or
 * rejected session sends the user back to the launcher screen to sign in again. Selector 2
 * installs the player's plugins: the ExoPlayer backend and the media notification, whose tap
 * (and the media session's activity) opens the launcher activity.
 */
public final class ClientConfig {
    public final Scope scope;
    public final int kind;

    public ClientConfig(Scope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    public final void onSessionRejected(Session session) {
        Context context = ModuleExtKt.androidContext(scope);
        Timber.w("Session of user %s ended (the server rejected it, or the user signed out)", session.userId);
        Intent intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public final void install(PluginRegistry registry) {
        Context context = ModuleExtKt.androidContext(scope);
        PendingIntent sessionActivity = PendingIntent.getActivity(context, 0, new Intent(context, StartupActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ExoPlayerOptions options = new ExoPlayerOptions(false, false, new DefaultDataSource.Factory(context), CollectionsKt.emptyList());
        registry.install(collector -> {
            collector.backend(new SubtitleManager(context, options));
            collector.component(new MediaNotificationProvider(context, new SessionActivity(sessionActivity)));
            // The stream of each queue entry comes from the media server's playback info.
            collector.resolver(scope.get(Reflection.getOrCreateKotlinClass(PlaybackInfoResolver.class), null, null));
            return;
        });
    }
}
