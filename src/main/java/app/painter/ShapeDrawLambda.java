/*
 * Configures a graphics layer scope. Both radii are scaled by the scope's density factor, the
 * shape is set to n_2.a, and clipping follows the flag.
 */
package app.painter;

import O4.A;

import e5.c_2;

import f5.k_2;

import o0.E_2;
import o0.F_2;
import o0.m;
import o0.n_2;

public final class ShapeDrawLambda extends k_2 implements c_2 {
	public final float radiusX;
	public final float radiusY;
	public final int edgeTreatment;
	public final boolean clip;

	public ShapeDrawLambda(float radiusX, float radiusY, int edgeTreatment, boolean clip) {
		super(1);
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		this.edgeTreatment = edgeTreatment;
		this.clip = clip;
	}

	@Override
	public final Object b(Object layerScope) {
		E_2 shape = n_2.a;
		F_2 scope = (F_2) layerScope;
		// Example: radii 4 and 0 at factor 2 give 8 and 0, so no effect is set.
		float scaledX = scope.y.b() * this.radiusX;
		float scaledY = scope.y.b() * this.radiusY;
		// the effect is only set when both radii are positive
		scope.f(scaledX > 0.0F && scaledY > 0.0F ? new m(scaledX, scaledY, this.edgeTreatment) : null);
		scope.l(shape);
		scope.e(this.clip);
		return A.a;
	}
}
