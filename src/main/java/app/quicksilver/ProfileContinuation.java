/*
 * Holds the suspended state of QuicksilverRepository.Companion.saveServer, keeping the server id
 * and record across suspension. invokeSuspend re-enters that static helper with the repository
 * first, null placeholders, and this continuation last.
 */
package app.quicksilver;

import app.server.ServerRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ProfileContinuation extends ContinuationImpl {
    public UUID serverId;
    public ServerRecord record;
    public Object result;
    public int label;
    public final QuicksilverRepository outer;

    public ProfileContinuation(QuicksilverRepository quicksilverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = quicksilverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells saveServer it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return QuicksilverRepository.Companion.saveServer(this.outer, null, null, null, this);
    }
}
