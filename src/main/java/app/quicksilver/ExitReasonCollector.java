/*
 * Runs as a coroutine body that reads the app's historical process exits and reports those newer
 * than a stored timestamp to the account bound to the exiting pid, then restarts the crash-report
 * upload. The timestamp is kept under "exit_reasons_seen_ms" in the "quicksilver_diagnostics"
 * preferences that DiagnosticsSession also opens, and it is advanced before any report is built.
 * For each new exit, the newest matching binding from the session's BindingStore supplies the
 * server, account key and app version. Low-memory, native-crash and ANR exits become
 * ClientCrashReports saved through the session's CrashReportStore. When at least one report is
 * saved, a SessionSyncCall is launched for the uploader's pending target.
 */
package app.quicksilver;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import api.BoundApi2;
import api.ClientCrashReport;
import api.CrashReportUploader;
import api.CrashType;
import app.fonts.DataUtils;
import app.support.ProcessExits;
import app.work.CrashReportBuilder;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

/**
 * Reports the process exits recorded since the previous run to the server and
 * account the exiting process was bound to.
 */
public final class ExitReasonCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DiagnosticsSession session;

   public ExitReasonCollector(DiagnosticsSession $receiver, Continuation $completion) {
      super(2, $completion);
      this.session = $receiver;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // Builds a fresh instance per start, so each run begins with its own state.
      return (new ExitReasonCollector(this.session, $completion));
   }

   /**
    * Starts the body with Unit and returns Unit. The body calls no suspending function, so all the
    * work is done by the time this returns.
    */
   @Override
   public final Object invoke(Object value, Object p2) {
      ((ExitReasonCollector)this.create((CoroutineScope)value, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows a failure passed in on resumption before any work is done.
      ResultKt.throwOnFailure($result);
      DiagnosticsSession session = this.session;
      Context context = session.context;
      // Number of exits saved as reports. At the end it decides whether an upload is restarted.
      int delivered = 0;
      SharedPreferences prefs = context.getSharedPreferences("quicksilver_diagnostics", 0);
      // -1 means no timestamp was ever stored, which the code treats as a first run.
      long lastSeen = prefs.getLong("exit_reasons_seen_ms", -1L);
      collect: {
         Iterable exits;
         try {
            ActivityManager activityManager = session.context.getSystemService(ActivityManager.class);
            // A missing ActivityManager and a null history both become an empty list rather than
            // an error.
            if (activityManager != null) {
               exits = ProcessExits.getHistoricalExitInfo(activityManager, session.context.getPackageName());
            } else {
               exits = null;
            }

            if (exits == null) {
               exits = EmptyList.INSTANCE;
            }
         } catch (RuntimeException t) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("Diagnostics");
            logger.w(t, "Could not read process exit history");
            break collect;
         }

         // Finds the latest exit timestamp by a linear scan. An empty history leaves it null.
         Iterator iterator = exits.iterator();
         Long newest;
         if (!iterator.hasNext()) {
            newest = null;
         } else {
            newest = ((ApplicationExitInfo)iterator.next()).getTimestamp();
            while (iterator.hasNext()) {
               Long timestamp = ((ApplicationExitInfo)iterator.next()).getTimestamp();
               if (newest.compareTo(timestamp) < 0) {
                  newest = timestamp;
               }
            }
         }

         // Remember the newest exit, so the next run only reports later ones.
         long seenUntil = Math.max(lastSeen, newest != null ? newest.longValue() : System.currentTimeMillis());
         // The mark is written before reporting, so a later run skips these exits even if saving a
         // report fails below. For example, a mark of 1000 with exits at 900 and 1500 stores 1500.
         // With no exits, the current time is stored unless the old mark is larger.
         prefs.edit().putLong("exit_reasons_seen_ms", seenUntil).apply();
         // On a first run only the mark is stored, so older history is never reported.
         if (lastSeen != -1L) {
            ArrayList fresh = new ArrayList<>();
            for (Object element : exits) {
               // Only strictly later exits count, so an exit at exactly the stored time is not
               // repeated.
               if (((ApplicationExitInfo)element).getTimestamp() > lastSeen) {
                  fresh.add(element);
               }
            }

            if (!fresh.isEmpty()) {
               int size = fresh.size();
               int index = 0;
               while (index < size) {
                  ApplicationExitInfo exit = (ApplicationExitInfo)fresh.get(index);
                  index++;
                  Intrinsics.checkNotNull(exit);
                  BindingStore store = session.store;
                  int pid = exit.getPid();
                  long timestamp = exit.getTimestamp();
                  Binding binding;
                  synchronized (store.lock) {
                     List bindings = store.loadBindings();
                     // Bindings are read under the store's lock and scanned from the end, so the
                     // first hit is the last stored match.
                     ListIterator bindingIterator = bindings.listIterator(bindings.size());
                     Object found = null;

                     // The newest binding of this pid made before the exit.
                     while (bindingIterator.hasPrevious()) {
                        Object element = bindingIterator.previous();
                        Binding candidate = (Binding)element;
                        // The time check skips bindings written after the exit, for example by a
                        // later process given the same pid. An exit at 5000 ignores a binding made
                        // at 6000 and falls back to an earlier one.
                        if (candidate.pid == pid && candidate.atMs <= timestamp) {
                           found = element;
                           break;
                        }
                     }

                     binding = (Binding)found;
                     // A binding without a server or account counts as none, so the exit is
                     // dropped.
                     if (binding == null || binding.server == null || binding.accountKey == null) {
                        binding = null;
                     }
                  }

                  boolean saved;
                  if (binding != null) {
                     String server = binding.server;
                     if (server != null) {
                        String accountKey = binding.accountKey;
                        if (accountKey != null) {
                           CrashReportBuilder versionInfo = session.versionInfo;
                           String appVersion = binding.appVersion;
                           Long appVersionCode = binding.appVersionCode;
                           versionInfo.getClass();
                           Intrinsics.checkNotNullParameter(appVersion, "appVersion");
                           // The builder uses the version stored with the binding, so the report
                           // names the version that was running when the process exited, not the
                           // current one.
                           CrashReportBuilder builder = new CrashReportBuilder(appVersion, appVersionCode);
                           ClientCrashReport report = null;
                           // Only three reason codes yield a report: case 3 builds LowMemory, case
                           // 5 Native and case 6 Anr. Any other reason gives null and nothing is
                           // saved.
                           switch (exit.getReason()) {
                              case 3: {
                                 // Low-memory exits are reported only when the importance value is
                                 // at most 200; lower values mean more important processes.
                                 if (exit.getImportance() <= 200) {
                                    String[] parts = new String[]{exit.getDescription(), "pss=" + exit.getPss() + "KB rss=" + exit.getRss() + "KB importance=" + exit.getImportance()};
                                    // A null description is filtered out, so the text may be just
                                    // the memory figures, such as "pss=1200KB rss=3400KB
                                    // importance=100".
                                    String description = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " ", "", "", -1, "...", null);
                                    Instant instant = Instant.ofEpochMilli(exit.getTimestamp());
                                    Intrinsics.checkNotNullExpressionValue(instant, "ofEpochMilli(...)");
                                    report = builder.build(CrashType.LowMemory, instant, description, null);
                                 }
                                 break;
                              }
                              case 5: {
                                 Instant instant = Instant.ofEpochMilli(exit.getTimestamp());
                                 Intrinsics.checkNotNullExpressionValue(instant, "ofEpochMilli(...)");
                                 report = builder.build(CrashType.Native, instant, exit.getDescription(), null);
                                 break;
                              }
                              case 6: {
                                 Instant instant = Instant.ofEpochMilli(exit.getTimestamp());
                                 Intrinsics.checkNotNullExpressionValue(instant, "ofEpochMilli(...)");
                                 String description = exit.getDescription();
                                 String trace;
                                 try {
                                    InputStream stream = exit.getTraceInputStream();
                                    if (stream != null) {
                                       String text;
                                       try {
                                          // Read at most the first 64 KiB of the trace.
                                          byte[] buffer = new byte[65536];
                                          int read;
                                          int bytesRead;
                                          // Loops because one read may return fewer bytes than
                                          // asked. It stops at end of stream or when the
                                          // 65536-byte buffer is full, and the rest of the trace
                                          // is not read.
                                          for (read = 0; read < 65536; read += bytesRead) {
                                             bytesRead = stream.read(buffer, read, 65536 - read);
                                             if (bytesRead < 0) {
                                                break;
                                             }
                                          }

                                          // Trims the buffer to the bytes actually read before
                                          // decoding them as UTF-8.
                                          byte[] bytes = Arrays.copyOf(buffer, read);
                                          Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
                                          Charset charset = Charsets.UTF_8;
                                          text = new String(bytes, charset);
                                       } catch (Throwable t) {
                                          // Closes the stream, attaching any close failure to t,
                                          // then rethrows so that an Exception reaches the outer
                                          // handler below.
                                          DataUtils.closeFinally(stream, t);
                                          throw t;
                                       }

                                       stream.close();
                                       trace = text;
                                    } else {
                                       trace = null;
                                    }
                                 } catch (Exception e) {
                                    Timber.Forest logger = Timber.Forest;
                                    logger.tag("Diagnostics");
                                    logger.w(e, "Could not read an exit trace");
                                    // A trace that cannot be read still yields an ANR report, with
                                    // a null trace.
                                    trace = null;
                                 }

                                 report = builder.build(CrashType.Anr, instant, description, trace);
                                 break;
                              }
                              default:
                                 report = null;
                           }

                           if (report != null) {
                              // save returns whether the report was stored. Only stored reports
                              // count toward delivered.
                              saved = session.reporter.save(server, accountKey, report);
                           } else {
                              saved = false;
                           }
                        } else {
                           saved = false;
                        }
                     } else {
                        saved = false;
                     }
                  } else {
                     saved = false;
                  }

                  // Counts saved reports. The guard throws if the count wraps negative.
                  if (saved && ++delivered < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            }
         }
      }

      // Uploads restart only when this run saved something. The previous job is passed to the new
      // SessionSyncCall instead of being cancelled here.
      if (delivered > 0) {
         CrashReportUploader notifier = this.session.notifier;
         synchronized (notifier.lock) {
            kotlinx.coroutines.Job previous = notifier.syncJob;
            BoundApi2 target = notifier.pendingTarget;
            // If setPlaybackSession has set no pending target, nothing is launched, and the saved
            // reports wait for the next session binding.
            if (target != null) {
               notifier.syncJob = kotlinx.coroutines.BuildersKt.launch(notifier.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionSyncCall(previous, notifier, target, null));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
