/*
 * Holds the suspended state of SessionManager.validateSession, keeping the session, server address
 * and lock object alive between suspension points. invokeSuspend stores the resumed value and
 * calls validateSession again with this object.
 */
package app.quicksilver;

import app.server.ServerAddress;
import app.session.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Session session;
    public ServerAddress server;
    public E5.e_2 lock;
    public Object result;
    public int label;
    public final SessionManager outer;

    public FlowContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.validateSession(this);
    }
}
