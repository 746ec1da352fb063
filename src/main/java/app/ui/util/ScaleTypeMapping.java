/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.ui.util;

public abstract class ScaleTypeMapping {
}
