/*
 * Callback that disposes its DisposableHandle when invoked, ignoring the Throwable it receives and
 * returning Unit. Both variant values take the same path, so variant only selects between
 * identical branches.
 */
package api;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlin.Unit;

public final class ResumeOnCancel implements Function1 {
    public final int variant;
    public final DisposableHandle continuation;

    public ResumeOnCancel(DisposableHandle continuation, int i) {
        this.variant = i;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable th = (Throwable) obj;
                this.continuation.dispose();
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.continuation.dispose();
                return Unit.INSTANCE;
        }
    }
}
