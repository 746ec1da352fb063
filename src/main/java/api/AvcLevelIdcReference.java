/*
 * Wraps CodecLevelTable.avcLevelIdc as a one-argument function object, so invoke turns an AVC
 * level string into an integer and returns it boxed.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AvcLevelIdcReference extends FunctionReferenceImpl implements Function1 {
    public static final AvcLevelIdcReference INSTANCE = new AvcLevelIdcReference(1, CodecLevelTable.class, "avcLevelIdc", "avcLevelIdc(Ljava/lang/String;)I", 1);

    public AvcLevelIdcReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        String level = (String) p0;
        Intrinsics.checkNotNullParameter(level, "p0");
        int idc;
        // Level "1b" has no dotted form; "X.Y" maps to X * 10 + Y, a missing minor part counts as 0
        if (level.equals("1b")) {
            idc = 9;
        } else {
            // For example "4.1" gives 4 * 10 + 1 = 41 and "5" gives 50. A non-numeric part makes
            // parseInt throw NumberFormatException.
            int major = Integer.parseInt(StringsKt.substringBefore(level, '.', level));
            idc = Integer.parseInt(StringsKt.substringAfter(level, '.', "0")) + major * 10;
        }
        return idc;
    }
}
