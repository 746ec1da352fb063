/*
 * Holds the suspended state of SessionManager.findAlternateAddress, keeping the server address
 * across suspension. invokeSuspend stores the resumed value and calls findAlternateAddress again
 * with null placeholders and this object.
 */
package app.quicksilver;

import app.server.ServerAddress;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerLookupContinuation extends ContinuationImpl {
    public ServerAddress server;
    public Object result;
    public int label;
    public final SessionManager outer;

    public ServerLookupContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findAlternateAddress(null, null, this);
    }
}
