package app.work;

import api.Breadcrumb;
import api.ClientCrashReport;
import api.SensitiveDataRedactor;
import api.CrashContext;
import api.CrashType;
import api.EventLog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

/**
 * The app version that crash reports carry, and the builder of those reports.
 */
public final class CrashReportBuilder {
    public final String appVersion;
    public final Long appVersionCode;
    /** The same values under the names the application reads. */
    public final String versionName;
    public final Long versionCode;

    public CrashReportBuilder(String appVersion, Long appVersionCode) {
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.versionName = appVersion;
        this.versionCode = appVersionCode;
    }

    /**
     * A report of a recorded process exit: the description and trace come from the platform, and
     * neither the screen nor the breadcrumbs of this process belong to it.
     */
    public final ClientCrashReport build(CrashType type, Instant occurredAt, String description, String trace) {
        return new ClientCrashReport(UUID.randomUUID().toString(), type.value, occurredAt.toString(), this.appVersion, this.appVersionCode,
                null, null, SensitiveDataRedactor.redact(trace, Integer.MAX_VALUE), SensitiveDataRedactor.redact(description, Integer.MAX_VALUE), null, EmptyList.INSTANCE, 0);
    }

    /**
     * A report of an exception thrown in this process (its message and stack redacted), with the
     * screen shown and the breadcrumbs recorded so far.
     */
    public final ClientCrashReport build(Throwable throwable) {
        List breadcrumbs;
        synchronized (EventLog.lock) {
            breadcrumbs = new ArrayList<Breadcrumb>(EventLog.eventBuffer);
        }
        String screen = EventLog.currentScreen;
        CrashContext context = screen != null ? new CrashContext(screen, null, null, null, null, null) : null;
        java.io.StringWriter stack = new java.io.StringWriter();
        throwable.printStackTrace(new java.io.PrintWriter(stack));
        return new ClientCrashReport(UUID.randomUUID().toString(), CrashType.Exception.value, Instant.now().toString(), this.appVersion,
                this.appVersionCode, throwable.getClass().getName(), SensitiveDataRedactor.redact(throwable.getMessage(), Integer.MAX_VALUE),
                SensitiveDataRedactor.redact(stack.toString(), Integer.MAX_VALUE), null, context, breadcrumbs, 0);
    }
}
