/*
 * Kotlin function-reference object for the two-argument EpgUpdateAction.sameGridCell, shared
 * through the SAME_GRID_CELL instance wherever a Function2 is expected. invoke rejects null
 * arguments with checkNotNullParameter, then returns the method's boolean result boxed as an
 * Object.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SameGridCellReference extends FunctionReferenceImpl implements Function2 {
    public static final SameGridCellReference SAME_GRID_CELL = new SameGridCellReference(2, EpgUpdateAction.class, "sameGridCell",
            "sameGridCell(Ljava/lang/Object;Ljava/lang/Object;)Z", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return EpgUpdateAction.sameGridCell(p0, p1);
    }

    public SameGridCellReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
