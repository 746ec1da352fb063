/*
 * Immutable snapshot of three long positions: active, buffer and duration. ZERO is the instance
 * with all three at 0. equals and hashCode compare the raw longs, while toString formats each
 * through Durations.text.
 */
package app.playback3;

import app.fonts.DataStringUtils;

import time.Durations;

public final class PositionInfo {
	public static final PositionInfo ZERO;
	public final long active;
	public final long buffer;
	public final long duration;

	static {
		int ignored = Durations.zero;
		ZERO = new PositionInfo(0L, 0L, 0L);
	}

	public PositionInfo(long active, long buffer, long duration) {
		this.active = active;
		this.buffer = buffer;
		this.duration = duration;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof PositionInfo)) {
			return false;
		}
		PositionInfo positionInfo = ((PositionInfo) object);
		long otherActive = positionInfo.active;
		int ignored = Durations.zero;
		if (this.active != otherActive) {
			return false;
		}
		if (this.buffer != positionInfo.buffer) {
			return false;
		}
		if (this.duration != positionInfo.duration) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		int ignored = Durations.zero;
		// Active is multiplied by 31, buffer is folded in through hashWithLong, and duration is
		// added last, matching the order in equals.
		return DataStringUtils.hashWithLong(Long.hashCode(this.active) * 31, 31, this.buffer) + Long.hashCode(this.duration);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("PositionInfo(active=");
		sb.append(Durations.text(this.active));
		sb.append(", buffer=");
		sb.append(Durations.text(this.buffer));
		sb.append(", duration=");
		sb.append(Durations.text(this.duration));
		sb.append(')');
		return sb.toString();
	}
}
