/*
 * Immutable value that pairs a manufacturer and a set of models with a CapabilityOverride and a
 * reason string. It provides value equality, hashing and a readable form over all four fields.
 * SharedStateHolder.setServerTable builds one of these from each ClientQuirk and publishes the
 * resulting list.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import java.util.Set;

public final class DeviceQuirk {
    public final String manufacturer;
    public final Set models;
    public final CapabilityOverride override;
    public final String reason;

    public DeviceQuirk(String str, Set set, CapabilityOverride capabilityOverride, String str2) {
        // Only reason is null-checked here. manufacturer may be null, and hashCode counts a null
        // manufacturer as 0.
        Intrinsics.checkNotNullParameter(str2, "reason");
        this.manufacturer = str;
        this.models = set;
        this.override = capabilityOverride;
        this.reason = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceQuirk)) {
            return false;
        }
        DeviceQuirk deviceQuirk = (DeviceQuirk) obj;
        return Intrinsics.areEqual(this.manufacturer, deviceQuirk.manufacturer) && Intrinsics.areEqual(this.models, deviceQuirk.models) && Intrinsics.areEqual(this.override, deviceQuirk.override) && Intrinsics.areEqual(this.reason, deviceQuirk.reason);
    }

    public final int hashCode() {
        String str = this.manufacturer;
        // Folds the fields in declaration order with multiplier 31, so objects that are equal
        // under equals get equal hashes.
        return this.reason.hashCode() + ((this.override.hashCode() + ((this.models.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceQuirk(manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", models=");
        sb.append(this.models);
        sb.append(", override=");
        sb.append(this.override);
        sb.append(", reason=");
        return StringBuilderHelper.finishString(sb, this.reason, ')');
    }
}
