/*
 * Singleton function reference to QuicksilverUtils.sameGridCell, letting that two-argument check
 * be passed wherever a Function2 is expected.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SameGridCellFunction2 extends FunctionReferenceImpl implements Function2 {

	public static final SameGridCellFunction2 INSTANCE = new SameGridCellFunction2(2, QuicksilverUtils.class, "sameGridCell", "sameGridCell(Ljava/lang/Object;Ljava/lang/Object;)Z", 1);

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Both arguments must be non-null; either one being null throws before delegating.
		Intrinsics.checkNotNullParameter(obj, "p0");
		Intrinsics.checkNotNullParameter(obj2, "p1");
		return QuicksilverUtils.sameGridCell(obj, obj2);
	}

	public SameGridCellFunction2(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}
}
