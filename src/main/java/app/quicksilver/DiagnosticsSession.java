package app.quicksilver;

import android.content.Context;
import android.content.SharedPreferences;

import api.BoundApi2;
import api.BoundOutcomeApi;
import api.CrashReportStore;
import api.CrashReportUploader;
import api.MediaServerClient;
import api.OutcomeSyncCall;
import api.PlaybackOutcomeUploader;
import api.SessionSyncCall;
import app.work.CrashReportBuilder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Binds this process to the server and user it plays for, so that a later exit
 * of the process can be reported to them, and restarts the pending uploads.
 */
public final class DiagnosticsSession {
   public final Context context;
   public final CrashReportStore reporter;
   public final CrashReportBuilder versionInfo;
   public final CrashReportUploader notifier;
   public final PlaybackOutcomeUploader secondaryNotifier;
   public final CoroutineScope scope;
   public final BindingStore store;

   public DiagnosticsSession(
      Context context,
      CrashReportStore reporter,
      CrashReportBuilder versionInfo,
      CrashReportUploader notifier,
      PlaybackOutcomeUploader secondaryNotifier
   ) {
      v5.u0_2 job = v5.y_2.c();
      DefaultScheduler defaultScheduler = Dispatchers.Default;
      // The scope gets its own job and runs on the IO scheduler.
      ContextScope scope = v5.y_2.a(q4.a_2.F(job, DefaultIoScheduler.INSTANCE));
      this.context = context;
      this.reporter = reporter;
      this.versionInfo = versionInfo;
      this.notifier = notifier;
      this.secondaryNotifier = secondaryNotifier;
      this.scope = scope;
      Object companion = BindingStore.Companion;
      // This is the same preferences file the exit collector keeps its watermark in.
      SharedPreferences prefs = context.getSharedPreferences("quicksilver_diagnostics", 0);
      Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
      this.store = new BindingStore(prefs);
   }

   /** Binds the process to the server and user, and restarts the uploads for them. */
   public final void setPlaybackSession(MediaServerClient api, String userId) {
      Pair binding;
      if (api != null && userId != null) {
         String baseUrl = api.baseUrl;
         binding = new Pair(baseUrl, userId);
      } else {
         binding = null;
      }

      BindingStore store = this.store;
      int myPid = android.os.Process.myPid();
      CrashReportBuilder versionInfo = this.versionInfo;
      // The binding is stored first, so an exit of this process from here on can be traced to this
      // server and user.
      store.addBinding(myPid, binding, (String)versionInfo.appVersion, (Long)versionInfo.appVersionCode);
      CrashReportUploader primary = this.notifier;
      // Under the lock, syncJob is cleared and, if there is a target, started again, so the job
      // always belongs to the current pendingTarget.
      synchronized (primary.lock) {
         v5.l0_2 job = primary.syncJob;
         if (job != null) {
            job.d(null);
         }

         primary.syncJob = null;
         BoundApi2 target;
         if (api != null && userId != null) {
            target = new BoundApi2(api, userId);
         } else {
            target = null;
         }

         primary.pendingTarget = target;
         if (target != null) {
            primary.syncJob = v5.y_2.y(primary.scope, null, null, new SessionSyncCall(null, primary, target, null), 3);
         }
      }

      PlaybackOutcomeUploader secondary = this.secondaryNotifier;
      // The outcome uploader is optional and is handled in the same way as the crash uploader.
      if (secondary != null) {
         synchronized (secondary.lock) {
            v5.l0_2 job = secondary.syncJob;
            if (job != null) {
               job.d(null);
            }

            secondary.syncJob = null;
            BoundOutcomeApi target;
            if (api != null && userId != null) {
               target = new BoundOutcomeApi(api, userId);
            } else {
               target = null;
            }

            secondary.pendingTarget = target;
            if (target != null) {
               secondary.syncJob = v5.y_2.y(secondary.scope, null, null, new OutcomeSyncCall(null, secondary, target, null), 3);
            }
         }
      }
   }
}
