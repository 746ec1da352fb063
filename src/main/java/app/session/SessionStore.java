/*
 * Keeps the current session state in a MutableStateFlow that starts at null. getStateFlow hands
 * that same flow to AccessTokenStore callers.
 */
package app.session;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionStore implements AccessTokenStore {
	public final MutableStateFlow stateFlow;

	public SessionStore() {
		MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
		this.stateFlow = flow;
	}

	@Override
	public final MutableStateFlow getStateFlow() {
		return this.stateFlow;
	}
}
