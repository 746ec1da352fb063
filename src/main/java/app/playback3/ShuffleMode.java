/*
 * Playback order options: default, random, or shuffle.
 */
package app.playback3;

public enum ShuffleMode {
				    DEFAULT,
				    RANDOM,
				    SHUFFLE;

	private ShuffleMode() {
	}
}
