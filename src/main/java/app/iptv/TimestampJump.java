package app.iptv;

/**
 * Value record of one detected timestamp jump: the track type and the time difference in
 * microseconds, with equality, hashing and string form over both fields.
 */
public final class TimestampJump {
    public final int trackType;
    /**
     * Signed: positive when the new timestamp is later than the previous one, negative when it is
     * earlier.
     */
    public final long deltaUs;

    public TimestampJump(int trackType, long deltaUs) {
        this.trackType = trackType;
        this.deltaUs = deltaUs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimestampJump)) {
            return false;
        }
        TimestampJump other = (TimestampJump) object;
        if (this.trackType != other.trackType) {
            return false;
        }
        return this.deltaUs == other.deltaUs;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.trackType) * 31 + Long.hashCode(this.deltaUs);
    }

    @Override
    public final String toString() {
        return "TimestampJump(trackType=" + this.trackType + ", deltaUs=" + this.deltaUs + ")";
    }
}
