package api;

import java.util.List;

public final class ClientQuirks {
    public static final ClientQuirksCompanion Companion = new ClientQuirksCompanion();
    /**
     * Slot 1 holds the lazy serializer for quirks, and the int version needs no entry.
     */
    public static final O4.h[] $childSerializers = {null, O4.a_2.c(O4.i_2.PUBLICATION, new serial.SerializerFactory(25))};
    public final List quirks;
    public final int version;

    public ClientQuirks(int seen0, int version, List quirks) {
        // version (bit value 1) is required, while quirks (bit value 2) may be absent.
        if (1 != (seen0 & 1)) {
            J5.O_2.e(seen0, 1, ClientQuirksSerializer.INSTANCE.d());
            throw null;
        }
        this.version = version;
        if ((seen0 & 2) == 0) {
            // This is the same value the serializer compares against before omitting quirks, so an
            // omitted list decodes equal to the one encoded.
            this.quirks = P4.u_2.k;
        } else {
            this.quirks = quirks;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientQuirks)) {
            return false;
        }
        ClientQuirks other = (ClientQuirks) obj;
        return this.version == other.version && f5.j_2.a(this.quirks, other.quirks);
    }

    public int hashCode() {
        return (Integer.hashCode(this.version) * 31) + this.quirks.hashCode();
    }

    public String toString() {
        return "ClientQuirks(version=" + this.version + ", quirks=" + this.quirks + ')';
    }
}
