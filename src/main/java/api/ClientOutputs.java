/*
 * Immutable value describing a client's output capabilities: a maximum display resolution string,
 * HDR format names, audio passthrough format names and a maximum audio channel count. Values
 * arrive either through the four-argument constructor or through deserialization. In the
 * deserialization path a bitmask says which properties were present, and absent ones become null.
 * The two list properties have lazily built serializers in lazySerializers, indexed in property
 * order. equals, hashCode and toString all cover the same four properties.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class ClientOutputs {
    public final String displayMaxResolution;
    public final List<String> hdr;
    public final List<String> audioPassthrough;
    public final Integer maxAudioChannels;
    public static final ClientOutputsCompanion Companion = new ClientOutputsCompanion();
    // Serializers for the list properties, created on first use; the other properties need none
    public static final Lazy[] lazySerializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(19)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(20)),
            null
    };

    /**
     * Stores the arguments as given, without copying or checking them, so any of the four may be
     * null.
     */
    public ClientOutputs(String displayMaxResolution, ArrayList<String> hdr, List<String> audioPassthrough, Integer maxAudioChannels) {
        this.displayMaxResolution = displayMaxResolution;
        this.hdr = hdr;
        this.audioPassthrough = audioPassthrough;
        this.maxAudioChannels = maxAudioChannels;
    }

    // Deserialization constructor: each bit of seen marks a property that was present
    public ClientOutputs(int seen, String displayMaxResolution, List hdr, List audioPassthrough, Integer maxAudioChannels) {
        // Bit 1 is displayMaxResolution, 2 is hdr, 4 is audioPassthrough and 8 is
        // maxAudioChannels. For example, seen = 5 keeps displayMaxResolution and audioPassthrough
        // and sets the other two to null, whatever values were passed for them.
        if ((seen & 1) == 0) {
            this.displayMaxResolution = null;
        } else {
            this.displayMaxResolution = displayMaxResolution;
        }
        if ((seen & 2) == 0) {
            this.hdr = null;
        } else {
            this.hdr = hdr;
        }
        if ((seen & 4) == 0) {
            this.audioPassthrough = null;
        } else {
            this.audioPassthrough = audioPassthrough;
        }
        if ((seen & 8) == 0) {
            this.maxAudioChannels = null;
        } else {
            this.maxAudioChannels = maxAudioChannels;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClientOutputs)) return false;
        ClientOutputs that = (ClientOutputs) obj;
        // The comparison is null-aware, so two null properties count as equal; lists compare
        // through their own equals.
        if (!Intrinsics.areEqual(this.displayMaxResolution, that.displayMaxResolution)) return false;
        if (!Intrinsics.areEqual(this.hdr, that.hdr)) return false;
        if (!Intrinsics.areEqual(this.audioPassthrough, that.audioPassthrough)) return false;
        return Intrinsics.areEqual(this.maxAudioChannels, that.maxAudioChannels);
    }

    @Override
    public final int hashCode() {
        // Each property's hash is added and the running total multiplied by 31, with null counting
        // as 0; when all four are null the hash is 0, which matches equals treating nulls as
        // equal.
        int result = (this.displayMaxResolution == null ? 0 : this.displayMaxResolution.hashCode()) * 31;
        result = (result + (this.hdr == null ? 0 : this.hdr.hashCode())) * 31;
        result = (result + (this.audioPassthrough == null ? 0 : this.audioPassthrough.hashCode())) * 31;
        return result + (this.maxAudioChannels != null ? this.maxAudioChannels.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ClientOutputs(displayMaxResolution=");
        builder.append(this.displayMaxResolution);
        builder.append(", hdr=");
        builder.append(this.hdr);
        builder.append(", audioPassthrough=");
        builder.append(this.audioPassthrough);
        builder.append(", maxAudioChannels=");
        builder.append(this.maxAudioChannels);
        builder.append(')');
        return builder.toString();
    }
}
