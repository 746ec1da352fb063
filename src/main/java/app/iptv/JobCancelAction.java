/*
 * Zero-argument action that cancels the Job held in the captured coroutine context, with no cause.
 * If the context has no Job, the call does nothing.
 */
package app.iptv;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.JobKt;

public final class JobCancelAction implements Function0 {
    public final CoroutineContext context;
    public final int kind;

    public JobCancelAction(int k, CoroutineContext ctx) {
        this.kind = k;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        // Every kind value reaches the same cancel call.
        switch (this.kind) {
            case 0:
                JobKt.cancel(this.context, null);
                break;
            default:
                JobKt.cancel(this.context, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
