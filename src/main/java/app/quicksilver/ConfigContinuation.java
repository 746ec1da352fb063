/*
 * Holds the suspended state of SessionManager.storeSession, keeping the session across suspension;
 * invokeSuspend records the resumed value and re-enters storeSession with null placeholders and
 * this continuation.
 */
package app.quicksilver;

import app.session.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Session session;
    public Object result;
    public int label;
    public final SessionManager outer;

    public ConfigContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resumed, so storeSession can tell a resumption
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.storeSession(null, null, null, this);
    }
}
