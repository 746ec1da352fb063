/*
 * Returns the shared CrashReportQueueEntrySerializer instance whenever a serializer is requested.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class CrashReportQueueEntryCompanion {

    public final KSerializer serializer() {
        return CrashReportQueueEntrySerializer.serializer;
    }
}
