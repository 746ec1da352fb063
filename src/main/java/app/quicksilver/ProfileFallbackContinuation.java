/*
 * Holds the suspended state of QuicksilverRepository.refreshServerInfo: the server id, the
 * incoming and stored records, and a saved long survive suspension. Resuming records the delivered
 * value and calls refreshServerInfo again with this object.
 */
package app.quicksilver;

import app.server.ServerRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ProfileFallbackContinuation extends ContinuationImpl {
    public UUID serverId;
    public ServerRecord record;
    public ServerRecord storedRecord;
    public long savedLong;
    public Object result;
    public int label;
    public final QuicksilverRepository outer;

    public ProfileFallbackContinuation(QuicksilverRepository quicksilverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = quicksilverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label so refreshServerInfo treats this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshServerInfo(null, null, this);
    }
}
