/*
 * Pairs a ClientCrashReport with a server base URL, an account key and a queuedAtMs timestamp. The
 * bitmask constructor is the one CrashReportQueueEntrySerializer uses when decoding, and it
 * rejects input lacking any of the four fields; the other constructor builds entries directly and
 * checks the two strings for null. Equality compares all four fields, and the hash takes them in
 * declaration order.
 */
package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CrashReportQueueEntry {
    public static final CrashReportQueueEntryCompanion Companion = new CrashReportQueueEntryCompanion();
    public final String accountKey;
    public final long queuedAtMs;
    public final ClientCrashReport report;
    public final String serverBaseUrl;

    /**
     * seenFields bits 1, 2, 4 and 8 mark serverBaseUrl, accountKey, queuedAtMs and report, so only
     * a mask whose four low bits are all set (15) passes.
     */
    public CrashReportQueueEntry(int seenFields, String serverBaseUrl, String accountKey, long queuedAtMs, ClientCrashReport report) {
        // All four fields are required.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, CrashReportQueueEntrySerializer.serializer.getDescriptor());
            // Not reached after the throwing call above; it only ends this path so the final
            // fields need no assignment here.
            throw null;
        }
        this.serverBaseUrl = serverBaseUrl;
        this.accountKey = accountKey;
        this.queuedAtMs = queuedAtMs;
        this.report = report;
    }

    /**
     * Rejects a null serverBaseUrl or accountKey with a null-parameter exception; report is stored
     * as given.
     */
    public CrashReportQueueEntry(String serverBaseUrl, String accountKey, long queuedAtMs, ClientCrashReport report) {
        Intrinsics.checkNotNullParameter(serverBaseUrl, "serverBaseUrl");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        this.serverBaseUrl = serverBaseUrl;
        this.accountKey = accountKey;
        this.queuedAtMs = queuedAtMs;
        this.report = report;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashReportQueueEntry)) {
            return false;
        }
        CrashReportQueueEntry crashReportQueueEntry = (CrashReportQueueEntry) obj;
        return Intrinsics.areEqual(this.serverBaseUrl, crashReportQueueEntry.serverBaseUrl) && Intrinsics.areEqual(this.accountKey, crashReportQueueEntry.accountKey) && this.queuedAtMs == crashReportQueueEntry.queuedAtMs && Intrinsics.areEqual(this.report, crashReportQueueEntry.report);
    }

    @Override
    public int hashCode() {
        // Runs the 31-multiplier chain over serverBaseUrl, accountKey and queuedAtMs through the
        // two helpers, then adds report's hash last.
        return this.report.hashCode() + DataStringUtils.combineHash(StringBuilderHelper.hashCombine(this.serverBaseUrl.hashCode() * 31, 31, this.accountKey), 31, this.queuedAtMs);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Entry(serverBaseUrl=").append(this.serverBaseUrl).append(", accountKey=").append(this.accountKey).append(", queuedAtMs=").append(this.queuedAtMs).append(", report=").append(this.report).append(")");
        return sb.toString();
    }
}
