package app.guide;

/**
 * Yields the boolean it was given; a fresh instance is made for every call through g.
 */
public final class ToggleSuspendLambda extends V4.j_2 implements e5.e_2 {
    public boolean value;

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        // Each call gets its own instance, so value is never shared between concurrent calls.
        ToggleSuspendLambda lambda = new ToggleSuspendLambda(2, continuation);
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Boolean boolean1 = (Boolean) obj;
        boolean1.booleanValue();
        return ((ToggleSuspendLambda) f((T4.c_2) obj2, boolean1)).o(O4.A.a);
    }

    @Override
    public final Object o(Object obj) {
        boolean value = this.value;
        O4.a_2.f(obj);
        // The result is exactly the boolean passed into g.
        return value;
    }

    public ToggleSuspendLambda(int i, T4.c_2 continuation) {
        super(i, continuation);
    }
}
