/*
 * kotlinx.serialization serializer for JournalEntry under the serial name PlaybackJournal.Entry,
 * with every element required. Decoding accepts elements in decoder order, records each with a
 * bit, and passes the mask to JournalEntry's checking constructor. Encoding writes all six
 * elements unconditionally, with outcome going through PlaybackOutcomeSerializer.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
/**
 * Six elements in index order: serverBaseUrl, accountKey, processToken, finished, journaledAtMs
 * and outcome. The indices must stay aligned across the descriptor, childSerializers(), deserialize() and serialize().
 */
public final class PlaybackJournalEntrySerializer implements GeneratedSerializer {
    public static final PlaybackJournalEntrySerializer instance = new PlaybackJournalEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Formats that record type names emit this serial name; 6 is the element count.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackJournal.Entry", instance, 6);
        // Every addElement passes false, so no element is optional on decode.
        desc.addElement("serverBaseUrl", false);
        desc.addElement("accountKey", false);
        desc.addElement("processToken", false);
        desc.addElement("finished", false);
        desc.addElement("journaledAtMs", false);
        desc.addElement("outcome", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // outcome uses PlaybackOutcomeSerializer directly, without a nullable wrapper, unlike the
        // optional strings in the other serializers here.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, PlaybackOutcomeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        PlaybackOutcome playbackOutcome = null;
        // Presence bits are 1 serverBaseUrl, 2 accountKey, 4 processToken, 8 finished, 16
        // journaledAtMs and 32 outcome. All six present gives 63.
        int i = 0;
        // z2 and j hold placeholder values (false and 0) until their elements arrive. The mask,
        // not these values, records whether they were read.
        boolean z2 = false;
        long j = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is end of structure and stops the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(descriptor, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = beginStructure.decodeStringElement(descriptor, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                z2 = beginStructure.decodeBooleanElement(descriptor, 3);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                j = beginStructure.decodeLongElement(descriptor, 4);
                i |= 16;
            } else {
                // Indices above 5 have no element and raise UnknownFieldException.
                if (decodeElementIndex != 5) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // A repeated outcome element overwrites the earlier one.
                playbackOutcome = (PlaybackOutcome) beginStructure.decodeSerializableElement(descriptor, 5, PlaybackOutcomeSerializer.INSTANCE, playbackOutcome);
                i |= 32;
            }
        }
        beginStructure.endStructure(descriptor);
        // Required-field checking is not done here, because the mask is passed on. For example,
        // input lacking journaledAtMs gives i = 63 - 16 = 47.
        return new JournalEntry(i, str, str2, str3, z2, j, playbackOutcome);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JournalEntry journalEntry = (JournalEntry) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // No shouldEncodeElementDefault checks are made, since none of the elements is optional;
        // all are written in index order.
        beginStructure.encodeStringElement(descriptor, 0, journalEntry.serverBaseUrl);
        beginStructure.encodeStringElement(descriptor, 1, journalEntry.accountKey);
        beginStructure.encodeStringElement(descriptor, 2, journalEntry.processToken);
        beginStructure.encodeBooleanElement(descriptor, 3, journalEntry.finished);
        beginStructure.encodeLongElement(descriptor, 4, journalEntry.journaledAtMs);
        beginStructure.encodeSerializableElement(descriptor, 5, PlaybackOutcomeSerializer.INSTANCE, journalEntry.outcome);
        beginStructure.endStructure(descriptor);
    }
}
