/*
 * The density, layout direction and packed size that a painter scope draws against.
 */
package app.painter;

import d1.m;

public interface LayoutScope {
	d1.c_2 getDensity();

	m getLayoutDirection();

	long getSize();
}
