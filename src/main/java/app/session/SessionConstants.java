/*
 * Exposes one shared empty j6.u_2 value as both EMPTY and DEFAULT, plus a singleton.
 */
package app.session;

import j6.u_2;

public final class SessionConstants {

	public static final SessionConstants INSTANCE = new SessionConstants();

	public static final u_2 EMPTY = new u_2(0, 1, 0, null);
	public static final u_2 DEFAULT;

	static {
		DEFAULT = EMPTY;
		Object ignored = u_2.o;
	}
}
