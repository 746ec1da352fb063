/*
 * Gives implementers the shared SessionConstants singleton as CONSTANTS.
 */
package app.session;

public interface SessionSource {
	SessionConstants CONSTANTS = SessionConstants.INSTANCE;
}
