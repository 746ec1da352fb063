/*
 * Saves the state of a suspended SessionManager.checkSession call. Its fields hold that call's
 * values and the incoming result. invokeSuspend resumes by calling checkSession again with this
 * object as its continuation.
 */
package app.quicksilver;

import app.server.ServerAddress;
import app.session.Session;
import app.sync.ChannelUpdateMutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public final SessionManager sessionManager;
    public Session session;
    public ServerAddress server;
    public Object stateValue;
    public Object savedValue;
    public ChannelUpdateMutex mutex;
    public boolean force;

    /**
     * Holds the value that the suspended step resumed with, for checkSession to pick up.
     */
    public Object result;
    public int cachedValue;

    public SessionContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed so the suspended function continues from its saved state
        this.cachedValue |= Integer.MIN_VALUE;
        SessionManager sessionManager = this.sessionManager;
        return sessionManager.checkSession(null, null, false, this);
    }
}
