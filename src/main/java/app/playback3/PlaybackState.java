/*
 * Player status: stopped, playing, paused, or failed with an error.
 */
package app.playback3;

public enum PlaybackState {
				    STOPPED,
				    PLAYING,
				    PAUSED,
				    ERROR;

	private PlaybackState() {
	}
}
