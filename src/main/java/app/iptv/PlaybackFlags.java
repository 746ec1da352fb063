/*
 * Mutable playback flags. suppressed starts equal to initial; the other two start false.
 */
package app.iptv;

public final class PlaybackFlags {
	public boolean suppressed;
	public boolean stalled;
	public boolean resumePending;
	public final boolean initial;

	public PlaybackFlags(boolean initial) {
		this.initial = initial;
		this.suppressed = initial;
	}
}
