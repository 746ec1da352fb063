package app.reports;

import api.ClientCrashReport;
import app.work.CrashReportBuilder;

/** Crash reports for exceptions that reach the uncaught-exception handler. */
public final class CrashReports {
    private CrashReports() {
    }

    public static ClientCrashReport create(CrashReportBuilder versionInfo, Throwable throwable) {
        return versionInfo.build(throwable);
    }
}
