package app.session;

import y5.H_2;
import y5.S_2;

/**
 * The state is reachable only through stateFlow. The field is final, so the flow object is never
 * replaced after construction.
 */
public final class SessionStore implements AccessTokenStore {
	public final S_2 stateFlow;

	public SessionStore() {
		S_2 flow = H_2.c(null);
		this.stateFlow = flow;
	}
}
