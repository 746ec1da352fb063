/*
 * Holds the suspended state of QuicksilverRepository.fetchServer, keeping the server address
 * across suspension. invokeSuspend stores the resumed value and re-enters fetchServer with
 * placeholder arguments and this continuation.
 */
package app.quicksilver;

import app.server.ServerAddress;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerContinuation extends ContinuationImpl {
    public ServerAddress server;
    public Object result;
    public int label;
    public final QuicksilverRepository outer;

    public ServerContinuation(QuicksilverRepository quicksilverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = quicksilverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchServer(null, false, this);
    }
}
