/*
 * Converts packed two-float offsets between a source and a target coordinate space, clamps them
 * into visible bounds, and looks up text positions in a layout result. sourceCoordinates starts
 * null and must be assigned by the caller. Until it is, and while either side fails its I() check,
 * mapping returns the offset unchanged and clamping uses the default bounds. findIndex and
 * containsOffset both clamp first, then map into source space, then query the layout.
 */
package app.compose;

public final class ScrollBoundsClamper {
    public final R0.J_2 layoutResult;
    public E0.w_2 sourceCoordinates;
    public E0.w_2 targetCoordinates;

    public ScrollBoundsClamper(R0.J_2 layoutResult, E0.w_2 targetCoordinates) {
        this.layoutResult = layoutResult;
        this.sourceCoordinates = null;
        this.targetCoordinates = targetCoordinates;
    }

    /**
     * Returns the offset as is unless both coordinate objects are non-null and pass I();
     * mapToSource below follows the same rule in the opposite direction.
     */
    public final long mapToTarget(long offset) {
        E0.w_2 source = this.sourceCoordinates;
        if (source != null && source.I()) {
            E0.w_2 target = this.targetCoordinates;
            if (target != null && target.I()) {
                return target.n(source, offset);
            }
        }
        return offset;
    }

    public final long mapToSource(long offset) {
        E0.w_2 source = this.sourceCoordinates;
        if (source != null && source.I()) {
            E0.w_2 target = this.targetCoordinates;
            if (target != null && target.I()) {
                return source.n(target, offset);
            }
        }
        return offset;
    }

    /**
     * Offsets pack x in the high 32 bits and y in the low 32 bits as raw float bits.
     */
    public final long clampToBounds(long offset) {
        E0.w_2 source = this.sourceCoordinates;
        n0.c_2 bounds = n0.c_2.e;
        if (source != null) {
            n0.c_2 visible;
            if (source.I()) {
                E0.w_2 target = this.targetCoordinates;
                // A null target, or a null result from s, leaves the default bounds in place.
                visible = target != null ? target.s(source, true) : null;
            } else {
                visible = bounds;
            }
            if (visible != null) {
                bounds = visible;
            }
        }
        float startLTRBound = Float.intBitsToFloat((int) (offset >> 32));
        float left = bounds.a;
        // Clamps x into [bounds.a, bounds.c]: with a = 0 and c = 100, x = 150 becomes 100 and x =
        // -5 becomes 0.
        if (startLTRBound < left) {
            startLTRBound = left;
        } else if (Float.intBitsToFloat((int) (offset >> 32)) > bounds.c) {
            startLTRBound = bounds.c;
        } else {
            startLTRBound = Float.intBitsToFloat((int) (offset >> 32));
        }
        float startTTBBound = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        float top = bounds.b;
        // Clamps y the same way into [bounds.b, bounds.d].
        if (startTTBBound < top) {
            startTTBBound = top;
        } else if (Float.intBitsToFloat((int) (offset & 0xffffffffL)) > bounds.d) {
            startTTBBound = bounds.d;
        } else {
            startTTBBound = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        }
        // The low half is masked so that a negative y bit pattern does not sign-extend over x.
        return (long) Float.floatToRawIntBits(startLTRBound) << 32 | Float.floatToRawIntBits(startTTBBound) & 0xffffffffL;
    }

    /**
     * With clamp false the offset is mapped as given, so points outside the bounds reach the
     * layout lookup unclamped.
     */
    public final int findIndex(long offset, boolean clamp) {
        R0.J_2 textLayout = this.layoutResult;
        if (clamp) {
            offset = clampToBounds(offset);
        }
        return textLayout.b.g(mapToSource(offset));
    }

    public final boolean containsOffset(long offset) {
        long position = mapToSource(clampToBounds(offset));
        R0.J_2 textLayout = this.layoutResult;
        // The line is chosen from y alone; x is then tested inclusively against that line's d and
        // e values.
        int line = textLayout.b.e(Float.intBitsToFloat((int) (position & 0xffffffffL)));
        return Float.intBitsToFloat((int) (position >> 32)) >= textLayout.d(line) && Float.intBitsToFloat((int) (position >> 32)) <= textLayout.e(line);
    }
}
