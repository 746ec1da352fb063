/*
 * Node with an onDismiss field whose q() always returns ContextMenuNodeKey.INSTANCE.
 */
package app.contextmenu;

import G0.E0_2;

import h0.o_2;

public final class ContextMenuModifierNode extends o_2 implements E0_2 {
    public E5.c_2 onDismiss;

    @Override
    public final Object q() {
        return ContextMenuNodeKey.INSTANCE;
    }
}
