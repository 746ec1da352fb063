/*
 * Node with one mutable field, anchorHandle, and no methods of its own.
 */
package app.contextmenu;

public final class TextSelectionState extends G0.i_2 implements G0.g_2 {
    public B6.h anchorHandle;
}
