/*
 * Holds one device rule: a manufacturer, a model list, three codec lists, an optional resolution
 * cap and a reason. Instances come from the seven-value constructor. Its bit mask says which
 * values were supplied, and every clear bit swaps the passed argument for a default. equals,
 * hashCode and toString all cover the same seven fields in the same order, so quirks built from
 * identical values compare equal and hash alike. The companion hands out ClientQuirkSerializer for
 * encoding and decoding.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ClientQuirk {
    /**
     * Nullable, either passed as null or defaulted when mask bit 1 is clear; hashCode counts a
     * null here as 0.
     */
    public final String manufacturer;
    public final List models;
    public final List excludedVideoCodecs;
    public final List excludedAudioCodecs;
    public final List disabledPassthroughCodecs;
    /**
     * Nullable like manufacturer; it defaults to null when mask bit 32 is clear, and hashCode
     * counts null as 0.
     */
    public final String maxResolution;
    /**
     * Defaults to an empty string rather than null because hashCode dereferences it directly, so
     * it must be non-null.
     */
    public final String reason;
    public static final ClientQuirkCompanion Companion = new ClientQuirkCompanion();
    /**
     * Serializers indexed like the constructor's value parameters. Only the four list fields have
     * entries, each built lazily on first getValue in PUBLICATION mode, where concurrent first
     * calls may each run the factory but one result is kept. Slots 0, 5 and 6 hold null.
     */
    public static final Lazy[] childSerializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(21)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(22)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(23)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(24)),
            null,
            null
    };

    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order and returns at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal, so two quirks with no manufacturer still
        // match.
        if (this == other) {
            return true;
        } else if (!(other instanceof ClientQuirk)) {
            return false;
        } else {
            ClientQuirk quirk = (ClientQuirk)other;
            if (!Intrinsics.areEqual(this.manufacturer, quirk.manufacturer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.models, quirk.models)) {
                return false;
            } else if (!Intrinsics.areEqual(this.excludedVideoCodecs, quirk.excludedVideoCodecs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.excludedAudioCodecs, quirk.excludedAudioCodecs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.disabledPassthroughCodecs, quirk.disabledPassthroughCodecs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxResolution, quirk.maxResolution)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.reason, quirk.reason);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them; nullable
        // strings count 0 when null, while the lists and reason are dereferenced directly and must
        // be non-null.
        int hash = this.manufacturer == null ? 0 : this.manufacturer.hashCode();
        hash = hash * 31 + this.models.hashCode();
        hash = hash * 31 + this.excludedVideoCodecs.hashCode();
        hash = hash * 31 + this.excludedAudioCodecs.hashCode();
        hash = hash * 31 + this.disabledPassthroughCodecs.hashCode();
        int resolutionHash = this.maxResolution == null ? 0 : this.maxResolution.hashCode();
        hash = hash * 31 + resolutionHash;
        return hash * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ClientQuirk(manufacturer=").append(this.manufacturer).append(", models=").append(this.models).append(", excludedVideoCodecs=").append(this.excludedVideoCodecs).append(", excludedAudioCodecs=").append(this.excludedAudioCodecs).append(", disabledPassthroughCodecs=").append(this.disabledPassthroughCodecs).append(", maxResolution=").append(this.maxResolution).append(", reason=");
        return StringBuilderHelper.finish(builder, this.reason, ')');
    }

    /**
     * seen1 has one bit per value in order: 1 manufacturer, 2 models, 4, 8 and 16 the codec lists,
     * 32 maxResolution, 64 reason. No value is required, so seen1 = 3 keeps manufacturer and
     * models and defaults the rest, and seen1 = 0 gives null strings, empty lists and an empty
     * reason.
     */
    public ClientQuirk(int seen1, String manufacturer, List models, List excludedVideoCodecs, List excludedAudioCodecs, List disabledPassthroughCodecs, String maxResolution, String reason) {
        if ((seen1 & 1) == 0) {
            manufacturer = null;
        }

        if ((seen1 & 2) == 0) {
            models = EmptyList.INSTANCE;
        }

        if ((seen1 & 4) == 0) {
            excludedVideoCodecs = EmptyList.INSTANCE;
        }

        if ((seen1 & 8) == 0) {
            excludedAudioCodecs = EmptyList.INSTANCE;
        }

        if ((seen1 & 16) == 0) {
            disabledPassthroughCodecs = EmptyList.INSTANCE;
        }

        if ((seen1 & 32) == 0) {
            maxResolution = null;
        }

        if ((seen1 & 64) == 0) {
            reason = "";
        }

        this.manufacturer = manufacturer;
        this.models = models;
        this.excludedVideoCodecs = excludedVideoCodecs;
        this.excludedAudioCodecs = excludedAudioCodecs;
        this.disabledPassthroughCodecs = disabledPassthroughCodecs;
        this.maxResolution = maxResolution;
        this.reason = reason;
    }
}
