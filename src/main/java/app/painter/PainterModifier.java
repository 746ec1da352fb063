/*
 * Sizes and draws a painter inside a layout node. Measurement and the intrinsic queries go through
 * computeScaledConstraints, which fits the painter's intrinsic size into the constraints and
 * applies the content scale. Drawing repeats that scaling against the actual draw size, aligns it,
 * shifts by the offset, draws, and shifts back. Sizes travel as longs holding two float bit
 * patterns.
 */
package app.painter;

import E0.L_2;
import E0.N_2;
import E0.O_2;
import E0.Y_2;
import E0.b0_2;
import E0.i_2;

import G0.I_2;
import G0.P_2;
import G0.l;
import G0.w_2;

import P4.v_2;

import d1.a_2;
import d1.b_2;

import h0.o_2;

import n0.e_2;

public final class PainterModifier extends o_2 implements w_2, l {
	public h0.d_2 alignment;
	public i_2 contentScale;
	/**
	 * Passed to painter.e on each draw; toString labels it alpha, and the next field colorFilter.
	 */
	public float drawResult;
	public o0.k_2 modifier;
	public t0.b_2 painter;
	public boolean sizeToIntrinsics;

	// sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits;
	// a finite float has raw bits below those of infinity
	public static boolean hasFiniteHeight(long measurable) {
		// The unspecified size fails first; masking the sign bit makes NaN and both infinities
		// fail the comparison. Example: 24f has bits 0x41C00000, below the bound, so it counts as
		// finite.
		return !e_2.b(measurable, 9205357640488583168L)
				&& (Float.floatToRawIntBits(Float.intBitsToFloat((int) (measurable & 0xFFFFFFFFL))) & 0x7FFFFFFF) < 2139095040;
	}

	public static boolean hasFiniteWidth(long measurable) {
		// The int cast drops the sign-extended bits from the arithmetic shift.
		return !e_2.b(measurable, 9205357640488583168L)
				&& (Float.floatToRawIntBits(Float.intBitsToFloat((int) (measurable >> 32))) & 0x7FFFFFFF) < 2139095040;
	}

	/**
	 * Without intrinsic sizing this just asks the child. Otherwise it takes the larger of the
	 * scaled constraints' a_2.j value and the child's answer, so the painter can enlarge the
	 * result but never shrink it.
	 */
	public final int E(P_2 scope, L_2 measurable, int maxLines) {
		if (!hasIntrinsicSize()) {
			return measurable.U(maxLines);
		}
		long constraints = computeScaledConstraints(b_2.b(0, maxLines, 7));
		int i4 = measurable.U(maxLines);
		return Math.max(a_2.j(constraints), i4);
	}

	/**
	 * With the flag off, or an unspecified painter size, measurement falls back to the child
	 * alone.
	 */
	public final boolean hasIntrinsicSize() {
		return this.sizeToIntrinsics && this.painter.g() != 9205357640488583168L;
	}

	public final long computeScaledConstraints(long measureScope) {
		int boundedDimens = a_2.d(measureScope) && a_2.c(measureScope) ? 1 : 0;
		int fixedDimens = a_2.f(measureScope) && a_2.e(measureScope) ? 1 : 0;
		// && binds tighter than ||, so fixed dimensions return early even with an intrinsic size,
		// while bounded ones return early only without one.
		if (!hasIntrinsicSize() && boundedDimens != 0 || fixedDimens != 0) {
			return a_2.a(measureScope, a_2.h(measureScope), 0, a_2.g(measureScope), 0, 10);
		}
		long intrinsicSize = this.painter.g();
		// A non-finite intrinsic dimension falls back to the constraints' a_2.j or a_2.i value; a
		// finite one is rounded, e.g. 99.6f becomes 100.
		int width = hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : a_2.j(measureScope);
		int height = hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL))) : a_2.i(measureScope);
		int constrainedWidth = b_2.g(width, measureScope);
		int constrainedHeight = b_2.f(height, measureScope);
		// The ints are widened to float before packing, so width 100 and height 50 pack as 100f
		// high and 50f low.
		long widthBits = Float.floatToRawIntBits(constrainedWidth);
		long scaledSize = Float.floatToRawIntBits(constrainedHeight) & 0xFFFFFFFFL | widthBits << 32;
		if (hasIntrinsicSize()) {
			float srcWidth = !hasFiniteWidth(this.painter.g()) ? Float.intBitsToFloat((int) (scaledSize >> 32))
					: Float.intBitsToFloat((int) (this.painter.g() >> 32));
			float srcHeight = !hasFiniteHeight(this.painter.g()) ? Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))
					: Float.intBitsToFloat((int) (this.painter.g() & 0xFFFFFFFFL));
			long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL;
			// A zero width or height gives 0L without consulting the content scale.
			if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0F || Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL)) == 0.0F) {
				scaledSize = 0L;
			} else {
				scaledSize = E0.e_2.j(srcSize, this.contentScale.a(srcSize, scaledSize));
			}
		}
		return a_2.a(measureScope, b_2.g(Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))), measureScope), 0,
				b_2.f(Math.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))), measureScope), 0, 10);
	}

	/**
	 * Scales against the draw scope's current size ll.c() rather than constraints, so drawing
	 * follows the final layout size.
	 */
	@Override
	public final void X(I_2 contentDrawScope) {
		q0.b_2 ll = contentDrawScope.k;
		long intrinsicSize = this.painter.g();
		float srcWidth = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32))
				: Float.intBitsToFloat((int) (ll.c() >> 32));
		float srcHeight = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL))
				: Float.intBitsToFloat((int) (ll.c() & 0xFFFFFFFFL));
		long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL;
		long scaledSize;
		if (Float.intBitsToFloat((int) (ll.c() >> 32)) == 0.0F
				|| Float.intBitsToFloat((int) (ll.c() & 0xFFFFFFFFL)) == 0.0F) {
			scaledSize = 0L;
		} else {
			scaledSize = E0.e_2.j(srcSize, this.contentScale.a(srcSize, ll.c()));
		}
		// Both sizes given to the alignment are packed as rounded ints rather than float bits, and
		// the offset comes back the same way.
		long offset = this.alignment.a((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
				| Math.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL,
				(long) Math.round(Float.intBitsToFloat((int) (ll.c() >> 32))) << 32
				| Math.round(Float.intBitsToFloat((int) (ll.c() & 0xFFFFFFFFL))) & 0xFFFFFFFFL, contentDrawScope.getLayoutDirection());
		float dx = (int) (offset >> 32);
		float dy = (int) (offset & 0xFFFFFFFFL);
		((m2.w_2) ll.l.l_2).L(dx, dy);
		// The finally block repeats L with the negated offset even if the painter throws, so the
		// shift is always undone.
		try {
			this.painter.e(contentDrawScope, scaledSize, this.drawResult, this.modifier);
		} finally {
			((m2.w_2) ll.l.l_2).L(-dx, -dy);
		}
		contentDrawScope.a();
	}

	/**
	 * Same pattern as E with the child's R query; h0 and n build constraints from a width instead
	 * and compare on a_2.i.
	 */
	@Override
	public final int Z(P_2 scope, L_2 measurable, int height) {
		if (!hasIntrinsicSize()) {
			return measurable.R(height);
		}
		long constraints = computeScaledConstraints(b_2.b(0, height, 7));
		int i4 = measurable.R(height);
		return Math.max(a_2.j(constraints), i4);
	}

	/**
	 * Measures the child under the scaled constraints and reports the child's own measured size.
	 */
	@Override
	public final N_2 d(O_2 measureScope, L_2 measurable, long constraints) {
		Y_2 place = measurable.e(computeScaledConstraints(constraints));
		int width = place.k;
		int height = place.l_2;
		b0_2 lambda = new b0_2(place, 3);
		return measureScope.a0(width, height, v_2.k, lambda);
	}

	public final int h0(P_2 scope, L_2 measurable, int width) {
		if (!hasIntrinsicSize()) {
			return measurable.f(width);
		}
		long constraints = computeScaledConstraints(b_2.b(width, 0, 13));
		int i4 = measurable.f(width);
		return Math.max(a_2.i(constraints), i4);
	}

	public final int n(P_2 scope, L_2 measurable, int width) {
		if (!hasIntrinsicSize()) {
			return measurable.Z(width);
		}
		long constraints = computeScaledConstraints(b_2.b(width, 0, 13));
		int i4 = measurable.Z(width);
		return Math.max(a_2.i(constraints), i4);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("PainterModifier(painter=");
		sb.append(this.painter);
		sb.append(", sizeToIntrinsics=");
		sb.append(this.sizeToIntrinsics);
		sb.append(", alignment=");
		sb.append(this.alignment);
		sb.append(", alpha=");
		sb.append(this.drawResult);
		sb.append(", colorFilter=");
		sb.append(this.modifier);
		sb.append(')');
		return sb.toString();
	}

	public final boolean v0() {
		return false;
	}
}
