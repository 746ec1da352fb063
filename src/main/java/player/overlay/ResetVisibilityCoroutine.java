/*
 * Coroutine body that sets visibleState to false when hideOnDone is true and otherwise leaves it
 * alone. It has no suspension point, so invoking it runs to completion at once.
 */
package player.overlay;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



public final class ResetVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean hideOnDone;
    public final MutableState visibleState;

    public ResetVisibilityCoroutine(boolean hideOnDone, MutableState visibleState, Continuation continuation) {
        super(2, continuation);
        this.hideOnDone = hideOnDone;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetVisibilityCoroutine(this.hideOnDone, this.visibleState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.hideOnDone) {
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance through create, then runs it with Unit as the resumed
        // result, after throwOnFailure has checked it.
        return ((ResetVisibilityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
