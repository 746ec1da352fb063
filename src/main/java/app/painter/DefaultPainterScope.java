/*
 * Supplies a fixed fallback layout scope. It uses left-to-right direction, a density built from
 * two factors of 1, and the unspecified size. DrawCacheBuilder starts with this scope until a node
 * replaces it.
 */
package app.painter;

import d1.m;

public final class DefaultPainterScope implements LayoutScope {
	public static final m DEFAULT_DIRECTION;
	public static final d1.d_2 DEFAULT_DENSITY;
	public static final DefaultPainterScope INSTANCE;

	static {
		INSTANCE = new DefaultPainterScope();
		DEFAULT_DIRECTION = m.Ltr;
		DEFAULT_DENSITY = new d1.d_2(1f, 1f);
	}

	public final d1.c_2 getDensity() {
		return DEFAULT_DENSITY;
	}

	public final long getSize() {
		// both packed float halves are NaN
		long constraints = 9205357640488583168L;
		return constraints;
	}

	public final m getLayoutDirection() {
		return DEFAULT_DIRECTION;
	}
}
