/*
 * Chains in front of a previous uncaught-exception handler. When a thread dies, it first tries to
 * save a crash report for the current account through DiagnosticsSession. It then hands the same
 * thread and throwable to the previous handler.
 */
package app.quicksilver;

import app.reports.CrashReports;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final DiagnosticsSession reporter;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(DiagnosticsSession diagnosticsSession, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = diagnosticsSession;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DiagnosticsSession diagnosticsSession = this.reporter;
        // This runs outside the try, so a null throwable throws here before any report is saved or
        // the call is delegated.
        Intrinsics.checkNotNull(throwable);
        // reporting must never keep the previous handler from running
        try {
            Pair account = diagnosticsSession.notifier.current();
            // With no current account pair, no report is saved, but delegation still happens.
            if (account != null) {
                diagnosticsSession.reporter.save((String) account.getFirst(), (String) account.getSecond(), CrashReports.create(diagnosticsSession.versionInfo, throwable));
            }
        } catch (Throwable ignored) {
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
