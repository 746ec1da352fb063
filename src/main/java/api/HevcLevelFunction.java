package api;

import f5.h;

public final class HevcLevelFunction extends h implements e5.c_2 {
    public static final HevcLevelFunction hevcLevelFunction = new HevcLevelFunction(1, CodecLevelTable.class, "hevcLevelIdc", "hevcLevelIdc(Ljava/lang/String;)I", 1);

    // Converts "major.minor" into major * 30 + minor * 3.
    @Override
    public final Object b(Object level) {
        String p0 = (String) level;
        f5.j_2.e(p0, "p0");
        Object codecProfiles = CodecLevelTable.codecProfiles;
        // For example "5.1" gives 5 * 30 + 1 * 3 = 153. A part that is not an integer makes
        // parseInt throw NumberFormatException.
        int parseInt = Integer.parseInt(n5.k_2.y0(p0, '.'));
        return Integer.parseInt(n5.k_2.v0('.', p0, "0")) * 3 + parseInt * 30;
    }

    public HevcLevelFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
