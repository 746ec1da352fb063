/*
 * Turns ClientCrashReport values into structured encoder calls and back, using one shared
 * twelve-element descriptor. serialize always writes the five required strings. It writes each
 * optional element only when it differs from its default or when the format asks for defaults.
 * deserialize reads elements in whatever order the decoder yields and records each index seen as a
 * bit in a mask. It then hands the values and the mask to ClientCrashReport's mask constructor,
 * which enforces the required fields and fills defaults. childSerializers() and slot 11 of
 * ClientCrashReport.childSerializers supply the per-element serializers at these same indices.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.List;

/**
 * Serializer for ClientCrashReport. Element indices 0 to 11 follow the order of the names
 * registered below. The encoder, the decoder, childSerializers() and the childSerializers slot must all use those
 * same indices.
 */
public final class ClientCrashReportSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, created in the static block just before the descriptor that refers
     * to it.
     */
    public static final ClientCrashReportSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClientCrashReportSerializer clientCrashReportSerializer = new ClientCrashReportSerializer();
        INSTANCE = clientCrashReportSerializer;
        // The count 12 must equal the number of addElement calls below. The boolean marks an
        // element optional, and only indices 5 to 11 are optional, matching mask bits 32 to 2048
        // that the constructor treats as optional. Index n maps to bit 1 << n, so message at index
        // 7 is bit 128.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientCrashReport", clientCrashReportSerializer, 12);
        pluginGeneratedSerialDescriptor.addElement("reportId", false);
        pluginGeneratedSerialDescriptor.addElement("platform", false);
        pluginGeneratedSerialDescriptor.addElement("kind", false);
        pluginGeneratedSerialDescriptor.addElement("occurredAt", false);
        pluginGeneratedSerialDescriptor.addElement("appVersion", false);
        pluginGeneratedSerialDescriptor.addElement("appVersionCode", true);
        pluginGeneratedSerialDescriptor.addElement("exceptionType", true);
        pluginGeneratedSerialDescriptor.addElement("message", true);
        pluginGeneratedSerialDescriptor.addElement("stack", true);
        pluginGeneratedSerialDescriptor.addElement("exitDescription", true);
        pluginGeneratedSerialDescriptor.addElement("context", true);
        pluginGeneratedSerialDescriptor.addElement("breadcrumbs", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientCrashReport value = (ClientCrashReport) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Slot 11 is resolved only inside the breadcrumbs branch below, so writing a report whose
        // breadcrumbs are skipped does not build the list serializer.
        Lazy[] lazyHolderArr = ClientCrashReport.childSerializers;
        // Required elements 0 to 4 are written unconditionally, in index order.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.reportId);
        beginStructure.encodeStringElement(serialDescriptor, 1, value.platform);
        beginStructure.encodeStringElement(serialDescriptor, 2, value.kind);
        beginStructure.encodeStringElement(serialDescriptor, 3, value.occurredAt);
        beginStructure.encodeStringElement(serialDescriptor, 4, value.appVersion);
        Long appVersionCode = value.appVersionCode;

        // Nullable fields are written only when non-null, unless beginStructure.shouldEncodeElementDefault returns true for
        // this descriptor. In that case they are written even when null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || appVersionCode != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, appVersionCode);
        }

        String exceptionType = value.exceptionType;

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || exceptionType != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, exceptionType);
        }

        String message = value.message;

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || message != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, message);
        }

        String stack = value.stack;

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || stack != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, stack);
        }

        String exitDescription = value.exitDescription;

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || exitDescription != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, exitDescription);
        }

        CrashContext context = value.context;

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || context != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, CrashContextSerializer.INSTANCE, context);
        }

        List breadcrumbs = value.breadcrumbs;

        // Breadcrumbs are skipped when equal to EmptyList.INSTANCE. That is the value the decoding
        // constructor substitutes when bit 2048 is absent, so skipping it round-trips the same
        // value.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(breadcrumbs, EmptyList.INSTANCE)) {
            // Breadcrumbs use encodeSerializableElement rather than the nullable variant, with the
            // lazily built list serializer from slot 11.
            beginStructure.encodeSerializableElement(serialDescriptor, 11, (KSerializer) lazyHolderArr[11].getValue(), breadcrumbs);
        }

        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Unlike serialize, this always resolves slot 11 and so forces the lazy breadcrumbs
        // serializer to be built.
        Lazy[] lazyHolderArr = ClientCrashReport.childSerializers;
        // One entry per element index, in descriptor order. Indices 5 to 10 are wrapped by
        // BuiltinSerializersKt.getNullable to match their nullable fields.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CrashContextSerializer.INSTANCE), (KSerializer) lazyHolderArr[11].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyHolderArr = ClientCrashReport.childSerializers;
        // All twelve values start as null. An element the input omits stays null and its mask bit
        // stays clear, so the constructor later defaults it or rejects the input.
        String stack = null;
        List breadcrumbs = null;
        String exitDescription = null;
        CrashContext context = null;
        String reportId = null;
        String platform = null;
        String kind = null;
        String occurredAt = null;
        String appVersion = null;
        Long appVersionCode = null;
        String exceptionType = null;
        String message = null;
        // i2 gathers one bit per element seen, where index n sets bit 1 << n. Example: reportId,
        // platform, kind, occurredAt, appVersion and stack give 1+2+4+8+16+256 = 287.
        int i2 = 0;
        boolean z = true;
        while (z) {
            // -1 ends the loop. Any index outside 0 to 11 throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    reportId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    platform = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    kind = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i2 |= 4;
                    break;
                case 3:
                    occurredAt = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    appVersion = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i2 |= 16;
                    break;
                case 5:
                    // The local's current value is passed as the old value, so an element that
                    // appears twice is decoded with the earlier result in hand; the bit is set
                    // either way.
                    appVersionCode = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, appVersionCode);
                    i2 |= 32;
                    break;
                case 6:
                    exceptionType = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, exceptionType);
                    i2 |= 64;
                    break;
                case 7:
                    message = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, message);
                    i2 |= 128;
                    break;
                case 8:
                    stack = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, stack);
                    i2 |= 256;
                    break;
                case 9:
                    exitDescription = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, exitDescription);
                    i2 |= 512;
                    break;
                case 10:
                    context = (CrashContext) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, CrashContextSerializer.INSTANCE, context);
                    i2 |= 1024;
                    break;
                case 11:
                    // Breadcrumbs are read with the non-nullable decodeSerializableElement and the
                    // slot 11 serializer, matching how serialize writes them.
                    breadcrumbs = (List) beginStructure.decodeSerializableElement(serialDescriptor, 11, (KSerializer) lazyHolderArr[11].getValue(), breadcrumbs);
                    i2 |= 2048;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }

        // Required-field checks run only after the structure is fully read and closed, inside the
        // constructor called next. An input missing appVersion is consumed completely before
        // throwMissingFieldException reports it.
        beginStructure.endStructure(serialDescriptor);
        return new ClientCrashReport(i2, reportId, platform, kind, occurredAt, appVersion, appVersionCode, exceptionType, message, stack,
                exitDescription, context, breadcrumbs);
    }

    /**
     * The same descriptor object serves serialize and deserialize, and ClientCrashReport reports
     * missing fields against it.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
