/*
 * Converts CrashReportQueueEntry values to and from any kotlinx.serialization format using a
 * four-element descriptor. serialize writes the elements in index order. deserialize reads them in
 * whatever order the decoder yields and records each in a seenFields bitmask. It leaves the check
 * for missing elements to the entry's bitmask constructor. The descriptor indices, the encode and
 * decode indices and the childSerializers order must stay aligned.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CrashReportQueueEntrySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the descriptor below is built with this instance rather
     * than null.
     */
    public static final CrashReportQueueEntrySerializer serializer = new CrashReportQueueEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Four elements, each added with optional false, so every one must appear in input; the
        // index each gets here is the one serialize and deserialize use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.CrashReportQueue.Entry", serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("serverBaseUrl", false);
        pluginGeneratedSerialDescriptor.addElement("accountKey", false);
        pluginGeneratedSerialDescriptor.addElement("queuedAtMs", false);
        pluginGeneratedSerialDescriptor.addElement("report", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CrashReportQueueEntry crashReportQueueEntry = (CrashReportQueueEntry) value;
        Intrinsics.checkNotNullParameter(crashReportQueueEntry, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, crashReportQueueEntry.serverBaseUrl);
        beginStructure.encodeStringElement(serialDescriptor, 1, crashReportQueueEntry.accountKey);
        beginStructure.encodeLongElement(serialDescriptor, 2, crashReportQueueEntry.queuedAtMs);
        // The report is nested as its own structure, written by ClientCrashReportSerializer.
        beginStructure.encodeSerializableElement(serialDescriptor, 3, ClientCrashReportSerializer.INSTANCE, crashReportQueueEntry.report);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element in descriptor order: two strings, a long and the nested
        // report.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, ClientCrashReportSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Each decoded element sets its own bit (1, 2, 4, 8); queuedAtMs starts at 0 only as a
        // placeholder until the constructor confirms it was read.
        int seenFields = 0;
        String serverBaseUrl = null;
        String accountKey = null;
        ClientCrashReport report = null;
        long queuedAtMs = 0L;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain, which ends the loop.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                serverBaseUrl = beginStructure.decodeStringElement(serialDescriptor, 0);
                // A repeated key overwrites the earlier value and sets the same bit again, so
                // duplicates never fail the final check.
                seenFields |= 1;
            } else if (elementIndex == 1) {
                accountKey = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (elementIndex == 2) {
                queuedAtMs = beginStructure.decodeLongElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (elementIndex == 3) {
                // The report read so far is handed over as the previous value.
                report = (ClientCrashReport) beginStructure.decodeSerializableElement(serialDescriptor, 3, ClientCrashReportSerializer.INSTANCE, report);
                seenFields |= 8;
            } else {
                // Any index outside 0 to 3 is an element this descriptor does not define, and it
                // aborts decoding.
                throw new UnknownFieldException(elementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing elements surface here: input without queuedAtMs leaves seenFields at 11, which
        // fails the constructor's mask of 15.
        return new CrashReportQueueEntry(seenFields, serverBaseUrl, accountKey, queuedAtMs, report);
    }
}
