/*
 * Five focus directions; ordinals run from Left at 0 to Other at 4.
 */
package app.catalog;

public enum FocusDirection {
	Left,
	Right,
	Up,
	Down,
	Other;

	FocusDirection() {}
}
