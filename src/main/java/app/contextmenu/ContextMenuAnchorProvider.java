/*
 * Supplies a context menu's position from the anchor that ContextMenuController stores: f0 calls n
 * on the given coordinates with that anchor and the fixed offset, l builds its result from f0 and
 * 0L, and p0 passes the owner to u_2.h.
 */
package app.contextmenu;

import E0.w_2;

import L3.u_2;

public final class ContextMenuAnchorProvider implements Q.e_2 {
    public final ContextMenuController owner;
    public final long offset;

    public ContextMenuAnchorProvider(ContextMenuController contextMenuController, long offset) {
        this.owner = contextMenuController;
        this.offset = offset;
    }

    @Override
    public final long f0(w_2 coordinates) {
        w_2 anchor = (w_2) this.owner.anchorState.getValue();
        // If the menu opens before ContextMenuController.R has stored coordinates, the anchor is
        // still null and the call ends in the throw below.
        if (anchor != null) {
            return coordinates.n(anchor, this.offset);
        }
        C.b_2.d("Tried to open context menu before the anchor was placed.");
        throw new D3.c_2();
    }

    @Override
    public final n0.c_2 l(w_2 coordinates) {
        return androidx.leanback.app.i_2.b(f0(coordinates), 0L);
    }

    @Override
    public final M.c_2 p0() {
        return u_2.h(this.owner);
    }
}
