/*
 * Session lifecycle: ready, restoring a session, or switching sessions.
 */
package app.session;

public enum SessionState {
	READY,
	RESTORING_SESSION,
	SWITCHING_SESSION;

	private SessionState() {
	}
}
