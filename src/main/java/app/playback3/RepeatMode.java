/*
 * Repeat options: none, repeat the current entry once, or repeat it forever.
 */
package app.playback3;

public enum RepeatMode {
				    NONE,
				    REPEAT_ENTRY_ONCE,
				    REPEAT_ENTRY_INFINITE;

	private RepeatMode() {
	}
}
