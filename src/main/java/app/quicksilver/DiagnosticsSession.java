/*
 * Records, for each process id, which server base URL and user the app plays for, along with the
 * app version, and points the crash-report and playback-outcome uploaders at that same server and
 * user. The constructor builds a scope on the IO dispatcher and a BindingStore over the
 * "quicksilver_diagnostics" preferences, which ExitReasonCollector also reads and writes.
 * setPlaybackSession stores the binding first. Then, for each uploader and under its lock, it
 * cancels any running sync job, replaces the pending target, and launches a new sync when a target
 * exists. The secondary uploader may be null and is then skipped.
 */
package app.quicksilver;

import android.content.Context;
import android.content.SharedPreferences;

import api.BoundApi2;
import api.CrashReportStore;
import api.CrashReportUploader;
import api.ApiClient;
import api.PlaybackOutcomeUploader;
import api.Bound;
import app.work.CrashReportBuilder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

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
   /**
    * Scope on the IO dispatcher whose Job has no parent.
    */
   public final CoroutineScope scope;
   public final BindingStore store;

   public DiagnosticsSession(
      Context context,
      CrashReportStore reporter,
      CrashReportBuilder versionInfo,
      CrashReportUploader notifier,
      PlaybackOutcomeUploader secondaryNotifier
   ) {
      CompletableJob job = JobKt.Job(null);
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
      this.context = context;
      this.reporter = reporter;
      this.versionInfo = versionInfo;
      this.notifier = notifier;
      this.secondaryNotifier = secondaryNotifier;
      this.scope = scope;
      // Mode 0 is the private mode. The name must match the one ExitReasonCollector opens, because
      // it keeps its seen-exit timestamp in the same file.
      SharedPreferences prefs = context.getSharedPreferences("quicksilver_diagnostics", 0);
      Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
      this.store = new BindingStore(prefs);
   }

   /** Binds the process to the server and user, and restarts the uploads for them. */
   public final void setPlaybackSession(ApiClient api, String userId) {
      Pair binding;
      // The binding is null unless both the server client and the user id are present.
      if (api != null && userId != null) {
         String baseUrl = api.baseUrl;
         binding = new Pair(baseUrl, userId);
      } else {
         binding = null;
      }

      BindingStore store = this.store;
      int myPid = android.os.Process.myPid();
      CrashReportBuilder versionInfo = this.versionInfo;
      // Stored with the pid and the running app version, so the collector can later match an exit
      // by pid and time and report the version that was running.
      store.addBinding(myPid, binding, (String)versionInfo.appVersion, (Long)versionInfo.appVersionCode);
      CrashReportUploader primary = this.notifier;
      // Cancelling and relaunching while holding the uploader's lock keeps at most one sync job
      // per uploader. The collector takes the same lock before its own relaunch.
      synchronized (primary.lock) {
         Job job = primary.syncJob;
         if (job != null) {
            job.cancel(null);
         }

         primary.syncJob = null;
         BoundApi2 target;
         if (api != null && userId != null) {
            target = new BoundApi2(api, userId);
         } else {
            target = null;
         }

         primary.pendingTarget = target;
         // With no target, the old job stays cancelled and nothing is launched, so uploads pause
         // until a session is set again.
         if (target != null) {
            primary.syncJob = BuildersKt.launch(primary.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionSyncCall(null, primary, target, null));
         }
      }

      PlaybackOutcomeUploader secondary = this.secondaryNotifier;
      if (secondary != null) {
         synchronized (secondary.lock) {
            Job job = secondary.syncJob;
            if (job != null) {
               job.cancel(null);
            }

            secondary.syncJob = null;
            Bound target;
            if (api != null && userId != null) {
               target = new Bound(api, userId);
            } else {
               target = null;
            }

            secondary.pendingTarget = target;
            if (target != null) {
               secondary.syncJob = BuildersKt.launch(secondary.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutcomeSyncCall(null, secondary, target, null));
            }
         }
      }
   }
}
