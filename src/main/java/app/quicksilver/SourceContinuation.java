/*
 * Holds the suspended state of SessionManager.discoverAddress, keeping the session, a mutex and a
 * saved int across suspension. invokeSuspend stores the resumed value and calls discoverAddress
 * again with this object.
 */
package app.quicksilver;

import app.session.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Session session;
    public E5.a_2 mutex;
    public int savedInt;
    public Object result;
    public int label;
    public final SessionManager outer;

    public SourceContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.discoverAddress(null, this);
    }
}
