/*
 * Wraps a list of crash reports for serialization. Decoding builds it through the mask
 * constructor, which requires reports, while other code passes an ArrayList directly.
 */
package api;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ClientCrashReportBatch {
    public static final ClientCrashReportBatchCompanion Companion = new ClientCrashReportBatchCompanion();
    /**
     * Holds one lazily made serializer per field. PUBLICATION mode lets racing threads each build
     * one, but all of them use the first one stored.
     */
    public static final Lazy[] childSerializers;
    public final List reports;

    static {
        childSerializers = new Lazy[] { LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(17)) };
    }

    public ClientCrashReportBatch(int seen, List reports) {
        // Bit 0 of seen marks reports as present. With seen=0, 0&1=0, so the call throws
        // MissingFieldException.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ClientCrashReportBatchSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reports = reports;
    }
    /**
     * Stores the given list reference with no presence check.
     */
    public ClientCrashReportBatch(ArrayList reports) {
        this.reports = reports;
    }
    @Override public int hashCode() { return this.reports.hashCode(); }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientCrashReportBatch)) return false;
        ClientCrashReportBatch o = (ClientCrashReportBatch) other;
        if (!Intrinsics.areEqual(this.reports, o.reports)) return false;
        return true;
    }
    @Override public String toString() { return "ClientCrashReportBatch(reports=" + this.reports + ')'; }

}
