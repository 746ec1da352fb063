package api;

import functions.Action;
import jvm.FunctionReferenceImpl;
import jvm.Intrinsics;
import text.StringExtensions;

/**
 * Function reference to CodecLevelTable.avcLevelIdc, which maps a level string to an int.
 */
public final class AvcLevelIdcReference extends FunctionReferenceImpl implements Action {
    public static final AvcLevelIdcReference INSTANCE = new AvcLevelIdcReference(1, CodecLevelTable.class, "avcLevelIdc", "avcLevelIdc(Ljava/lang/String;)I", 1);

    public AvcLevelIdcReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        String level = (String) p0;
        Intrinsics.checkNotNullParameter(level, "p0");
        Object table = CodecLevelTable.INSTANCE;
        int idc;
        // Level "1b" has no dotted form; "X.Y" maps to X * 10 + Y, a missing minor part counts as 0
        if (level.equals("1b")) {
            idc = 9;
        } else {
            // Example: "4.1" gives 4 * 10 + 1 = 41, and "5" gives 50. A non-numeric part throws
            // NumberFormatException.
            int major = Integer.parseInt(StringExtensions.substringBefore(level, '.'));
            idc = Integer.parseInt(StringExtensions.substringAfter('.', level, "0")) + major * 10;
        }
        return idc;
    }
}
