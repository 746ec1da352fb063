/*
 * Supplies a live read of the current SessionState held by SessionManager2, returning null
 * whenever no session is set.
 */
package app.quicksilver;

import kotlin.jvm.functions.Function0;

public final class SessionField implements Function0 {
    public final int index;
    /**
     * SessionManager2 builds one instance per index and wraps each in a LazyValue.
     */
    public final SessionManager2 owner;

    public SessionField(SessionManager2 sessionManager2, int index) {
        this.index = index;
        this.owner = sessionManager2;
    }

    // index 0 yields the current API client, any other index the current token
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SessionState apiState = (SessionState) this.owner.stateHolder.getValue();
                return apiState != null ? apiState.api : null;
            default:
                SessionState tokenState = (SessionState) this.owner.stateHolder.getValue();
                return tokenState != null ? tokenState.token : null;
        }
    }
}
