/*
 * Error categories, stored in PlaybackErrorInfo.kind and compared in its equals.
 */
package app.playback3;

public enum ErrorKind {
	DECODER,
	AUDIO_OUTPUT,
	IO,
	PARSING,
	OTHER;

	private ErrorKind() {
	}
}
