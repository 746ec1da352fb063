/*
 * Encodes and decodes EpisodeTarget, which holds an optional episode with context and an action
 * string. serialize treats null as the episode default and "unavailable" as the action default,
 * and it skips either element while it holds that value unless the format asks for defaults.
 * deserialize gathers the elements in input order and sets bit 0 or 1 for each one it sees. It
 * then passes the mask and the values to EpisodeTarget's mask constructor.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EpisodeTargetSerializer implements GeneratedSerializer {
    public static final EpisodeTargetSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        EpisodeTargetSerializer episodeTargetSerializer = new EpisodeTargetSerializer();
        instance = episodeTargetSerializer;
        // There are two elements, episode at index 0 and action at index 1, and the true flag
        // marks both as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.EpisodeTarget", episodeTargetSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("episode", true);
        pluginGeneratedSerialDescriptor.addElement("action", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EpisodeTarget episodeTarget = (EpisodeTarget) value;
        Intrinsics.checkNotNullParameter(episodeTarget, "value");
        String str = episodeTarget.action;
        EpisodeWithContext episodeWithContext = episodeTarget.episode;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || episodeWithContext != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, EpisodeWithContextSerializer.INSTANCE, episodeWithContext);
        }
        // An action of "unavailable" is left out of the output, while any other text, such as
        // "resume", is written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(str, "unavailable")) {
            beginStructure.encodeStringElement(serialDescriptor, 1, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Uses the same order as the descriptor; the episode serializer is wrapped as nullable
        // because index 0 may hold null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(EpisodeWithContextSerializer.INSTANCE), StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        EpisodeWithContext episodeWithContext = null;
        String str = null;
        boolean z2 = true;
        // -1 ends the loop, 0 and 1 each decode their element and set its bit, and any other index
        // throws UnknownFieldException.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    episodeWithContext = (EpisodeWithContext) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, EpisodeWithContextSerializer.INSTANCE, episodeWithContext);
                    i |= 1;
                }
            } else {
                z2 = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A mask of 0 means neither element appeared, and EpisodeTarget's constructor then chooses
        // the values.
        return new EpisodeTarget(i, episodeWithContext, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
