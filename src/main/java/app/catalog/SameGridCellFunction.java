/*
 * Function-reference object, shared through one static instance, that forwards two arguments to
 * the static QuicksilverUtils.sameGridCell and returns its result.
 */
package app.catalog;

public final class SameGridCellFunction extends f5.h implements e5.e_2 {
    public static final SameGridCellFunction sameGridCell;

    static {
        // Arity 2 and the JVM signature string describe the wrapped method: two Object parameters
        // and a boolean result.
        sameGridCell = new SameGridCellFunction(2, QuicksilverUtils.class, "sameGridCell", "sameGridCell(Ljava/lang/Object;Ljava/lang/Object;)Z", 1);
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        f5.j_2.e(o, "p0");
        f5.j_2.e(o2, "p1");
        return QuicksilverUtils.sameGridCell(o, o2);
    }

    public SameGridCellFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
