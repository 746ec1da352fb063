/*
 * Wraps CodecLevelTable's hevcLevelIdc as a one-argument function object that turns a
 * "major.minor" level string into an integer score.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HevcLevelFunction extends FunctionReferenceImpl implements Function1 {
    public static final HevcLevelFunction hevcLevelFunction = new HevcLevelFunction(1, CodecLevelTable.class, "hevcLevelIdc", "hevcLevelIdc(Ljava/lang/String;)I", 1);

    // Converts "major.minor" into major * 30 + minor * 3.
    @Override
    public final Object invoke(Object level) {
        String p0 = (String) level;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Object codecProfiles = CodecLevelTable.codecProfiles;
        // Example: "5.1" gives 5 * 30 + 1 * 3 = 153. "4" has no dot, so the major part is the
        // whole string and the minor part defaults to "0", giving 120. A non-numeric part makes
        // Integer.parseInt throw NumberFormatException.
        int parseInt = Integer.parseInt(StringsKt.substringBefore(p0, '.', p0));
        return Integer.parseInt(StringsKt.substringAfter(p0, '.', "0")) * 3 + parseInt * 30;
    }

    public HevcLevelFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
