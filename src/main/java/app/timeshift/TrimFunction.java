/*
 * Function object whose b method casts its argument to String and returns the String form of what
 * n5.k_2.B0 gives for it; the constructor passes the name trim and its signature to the
 * superclass.
 */
package app.timeshift;

public final class TrimFunction extends f5.h implements e5.c_2 {
    public static final TrimFunction instance = new TrimFunction(1, n5.k_2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b(Object value) {
        String str = (String) value;
        f5.j_2.e(str, "p0");
        return n5.k_2.B0(str).toString();
    }
}
