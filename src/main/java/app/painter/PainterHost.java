/*
 * Adds no members of its own to the h0.n_2 type it extends.
 */
package app.painter;

import h0.n_2;

public interface PainterHost extends n_2 {}
