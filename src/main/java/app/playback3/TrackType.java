/*
 * Media track kinds; PlaybackErrorInfo.describe prints the name lowercased.
 */
package app.playback3;

public enum TrackType {
	VIDEO,
	AUDIO,
	TEXT;

	private TrackType() {
	}
}
