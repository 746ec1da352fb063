/*
 * Gives static access to the one ClientCrashReportBatch serializer instance.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ClientCrashReportBatchCompanion {
    public final KSerializer serializer() {
        return ClientCrashReportBatchSerializer.INSTANCE;
    }
}
