/*
 * Function object whose b method casts its argument to String and returns Boolean.TRUE when that
 * string has at least one character, Boolean.FALSE otherwise.
 */
package app.timeshift;

public final class NotEmptyFunction extends f5.h implements e5.c_2 {
    public static final NotEmptyFunction instance = new NotEmptyFunction(1, n5.k_2.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    public NotEmptyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b(Object value) {
        String str = (String) value;
        f5.j_2.e(str, "p0");
        return Boolean.valueOf(str.length() > 0);
    }
}
