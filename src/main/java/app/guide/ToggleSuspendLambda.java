/*
 * Kotlin suspend lambda that takes a Boolean and returns it unchanged. invoke builds a fresh
 * instance through create, which stores the Boolean in value, then runs invokeSuspend on it right
 * away. The body has no suspension point, so the Boolean comes back directly once throwOnFailure
 * has accepted the resumed result.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity of 2 counts the Boolean parameter plus the continuation.
        ToggleSuspendLambda lambda = new ToggleSuspendLambda(2, continuation);
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean boolean1 = (Boolean) obj;
        boolean1.booleanValue();
        return ((ToggleSuspendLambda) create(boolean1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean value = this.value;
        // throwOnFailure rethrows if obj holds a failed Result; invoke passes Unit, so that path
        // always returns value.
        ResultKt.throwOnFailure(obj);
        return value;
    }

    public ToggleSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
