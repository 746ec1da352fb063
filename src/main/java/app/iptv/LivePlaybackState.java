/*
 * Immutable snapshot of live playback held in the manager's state flow: channel, buffering and
 * playing flags, error, buffer protection, time-shift diagnostics, status and notice. Updates go
 * through the static copy, whose mask says which fields keep their old values. PlaybackListener
 * swaps the new snapshot in with compare-and-set. Equality and hashing cover all eight fields, and
 * a null field counts as hash 0.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import app.timeshift.TimeShiftDiagnostics;

public final class LivePlaybackState {
	public final IptvChannel channel;
	public final boolean buffering;
	public final boolean playing;
	public final String error;
	public final boolean bufferProtection;
	public final TimeShiftDiagnostics timeShift;
	public final String status;
	public final String notice;

	// Kotlin default-arguments constructor: bits in "defaults" mark the parameters left at their default.
	public LivePlaybackState(IptvChannel channel, boolean bufferProtection, String status, int defaults) {
		// Set bits take these values: bit 1 clears channel, bit 2 makes buffering false (it is
		// true when bit 2 is clear), bit 0x10 clears bufferProtection, and bit 0x40 clears status.
		// Playing is false, and error, timeShift and notice are null in every case. For example,
		// defaults = 0 keeps channel, bufferProtection and status, with buffering true.
		this((defaults & 1) != 0 ? null : channel, (defaults & 2) == 0, false, null,
				(defaults & 0x10) != 0 ? false : bufferProtection, null,
				(defaults & 0x40) != 0 ? null : status, null);
	}

	// Kotlin copy with defaults: a set bit in "mask" keeps the value of "state".
	public static LivePlaybackState copy(LivePlaybackState state, boolean buffering, boolean playing, String error,
			boolean bufferProtection, TimeShiftDiagnostics timeShift, String status, String notice, int mask) {
		// The channel is always carried over, so mask bit 1 has no effect here.
		IptvChannel channel = state.channel;
		// Worked masks used by PlaybackListener: 253 (0xFD) clears only bit 2, so only buffering
		// is replaced. 251 (0xFB) clears only bit 4, so only playing is replaced.
		boolean newBuffering = (mask & 2) != 0 ? state.buffering : buffering;
		boolean newPlaying = (mask & 4) != 0 ? state.playing : playing;
		String newError = (mask & 8) != 0 ? state.error : error;
		boolean newBufferProtection = (mask & 0x10) != 0 ? state.bufferProtection : bufferProtection;
		TimeShiftDiagnostics newTimeShift = (mask & 0x20) != 0 ? state.timeShift : timeShift;
		String newStatus = (mask & 0x40) != 0 ? state.status : status;
		String newNotice = (mask & 0x80) != 0 ? state.notice : notice;
		return new LivePlaybackState(channel, newBuffering, newPlaying, newError, newBufferProtection, newTimeShift,
				newStatus, newNotice);
	}

	public final IptvChannel getChannel() { return channel; }
	public final String getError() { return error; }
	public final String getNotice() { return notice; }

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LivePlaybackState)) {
			return false;
		}
		LivePlaybackState state = (LivePlaybackState) other;
		if (!Intrinsics.areEqual(channel, state.channel)) {
			return false;
		}
		if (buffering != state.buffering) {
			return false;
		}
		if (playing != state.playing) {
			return false;
		}
		if (!Intrinsics.areEqual(error, state.error)) {
			return false;
		}
		if (bufferProtection != state.bufferProtection) {
			return false;
		}
		if (!Intrinsics.areEqual(timeShift, state.timeShift)) {
			return false;
		}
		if (!Intrinsics.areEqual(status, state.status)) {
			return false;
		}
		if (!Intrinsics.areEqual(notice, state.notice)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		IptvChannel channel = this.channel;
		// Standard 31-multiplier chaining over the fields in declaration order.
		int result = ((channel == null ? 0 : channel.hashCode()) * 31 + Boolean.hashCode(buffering)) * 31;
		result = (result + Boolean.hashCode(playing)) * 31;
		String error = this.error;
		result = ((result + (error == null ? 0 : error.hashCode())) * 31 + Boolean.hashCode(bufferProtection)) * 31;
		TimeShiftDiagnostics timeShift = this.timeShift;
		result = (result + (timeShift == null ? 0 : timeShift.hashCode())) * 31;
		String status = this.status;
		result = (result + (status == null ? 0 : status.hashCode())) * 31;
		String notice = this.notice;
		return result + (notice != null ? notice.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "LivePlaybackState(channel=" + channel + ", buffering=" + buffering + ", playing=" + playing
				+ ", error=" + error + ", bufferProtection=" + bufferProtection + ", timeShift=" + timeShift
				+ ", status=" + status + ", notice=" + notice + ")";
	}

	public LivePlaybackState(IptvChannel channel, boolean buffering, boolean playing, String error,
			boolean bufferProtection, TimeShiftDiagnostics timeShift, String status, String notice) {
		this.channel = channel;
		this.buffering = buffering;
		this.playing = playing;
		this.error = error;
		this.bufferProtection = bufferProtection;
		this.timeShift = timeShift;
		this.status = status;
		this.notice = notice;
	}
}
