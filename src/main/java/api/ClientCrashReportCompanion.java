/*
 * Returns the shared ClientCrashReportSerializer instance for encoding and decoding reports.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ClientCrashReportCompanion {
    public final KSerializer serializer() {
        return ClientCrashReportSerializer.INSTANCE;
    }
}
