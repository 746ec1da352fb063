/*
 * A value holder for a device's audio capabilities, display size pair and HDR list. Equality, hash
 * and text are all built from the three fields in the same order.
 */
package api;

import kotlin.Pair;
import java.util.List;

/**
 * Holds audio, displaySize and hdr. equals and hashCode dereference all three fields, so each must
 * be non-null.
 */
public final class DeviceCapabilities2 {
    public final AudioCapabilities audio;
    public final Pair displaySize;
    /**
     * Typed Object, but the constructor stores the List it is given, so equals compares it as
     * List.equals does: same elements in the same order.
     */
    public final Object hdr;

    public DeviceCapabilities2(AudioCapabilities audio, Pair displaySize, List list) {
        this.audio = audio;
        this.displaySize = displaySize;
        this.hdr = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCapabilities2)) {
            return false;
        }
        DeviceCapabilities2 other = (DeviceCapabilities2) obj;
        return this.audio.equals(other.audio) && this.displaySize.equals(other.displaySize) && this.hdr.equals(other.hdr);
    }

    public int hashCode() {
        // The usual 31-multiplier fold, (audio * 31 + size) * 31 + hdr, matching the fields equals
        // checks.
        return (((this.audio.hashCode() * 31) + this.displaySize.hashCode()) * 31) + this.hdr.hashCode();
    }

    public String toString() {
        // The text is labelled DeviceCapabilities, without the 2.
        return "DeviceCapabilities(audio=" + this.audio + ", displaySize=" + this.displaySize + ", hdr=" + this.hdr + ')';
    }
}
