package api;

import java.util.List;

/**
 * Holds audio, displaySize and hdr. equals and hashCode dereference all three fields, so each must
 * be non-null.
 */
public final class DeviceCapabilities {
    public final AudioCapabilities audio;
    public final O4.k_2 displaySize;
    public final Object hdr;

    public DeviceCapabilities(AudioCapabilities audio, O4.k_2 displaySize, List list) {
        this.audio = audio;
        this.displaySize = displaySize;
        this.hdr = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCapabilities)) {
            return false;
        }
        DeviceCapabilities other = (DeviceCapabilities) obj;
        return this.audio.equals(other.audio) && this.displaySize.equals(other.displaySize) && this.hdr.equals(other.hdr);
    }

    public int hashCode() {
        return (((this.audio.hashCode() * 31) + this.displaySize.hashCode()) * 31) + this.hdr.hashCode();
    }

    public String toString() {
        return "DeviceCapabilities(audio=" + this.audio + ", displaySize=" + this.displaySize + ", hdr=" + this.hdr + ')';
    }
}
