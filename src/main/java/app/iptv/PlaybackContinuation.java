/*
 * Resumption object for TimeShiftManager.startStream. o stores the result, sets the top bit of
 * label, and re-enters startStream passing itself with null and zero arguments.
 */
package app.iptv;

import app.session.PlayerSession;

public final class PlaybackContinuation extends V4.c_2 {
	public PlayerSession session;
	public long position;
	public Object result;
	public int label;
	public final TimeShiftManager owner;

	public PlaybackContinuation(TimeShiftManager owner, V4.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object o(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.startStream(null, null, 0L, this);
	}
}
