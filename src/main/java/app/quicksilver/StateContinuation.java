package app.quicksilver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended SessionManager.switchToUser call. On resume, that method is
 * re-entered with this object as its continuation.
 */
public final class StateContinuation extends ContinuationImpl {

    public final SessionManager sessionManager;
    public Object value;
    public int flags;

    public StateContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed so the suspended function continues from its saved state
        this.flags |= Integer.MIN_VALUE;
        SessionManager sessionManager = this.sessionManager;
        return sessionManager.switchToUser(null, null, this);
    }
}
