/*
 * Node that stores its placed coordinates in anchorState, which ContextMenuAnchorProvider reads.
 * It installs a pointer handler of kind 0, which builds a reference to tryShowContextMenu.
 */
package app.contextmenu;

import A0.M_2;
import A0.T_2;
import A0.p_2;

import G0.m;

import U.V_2;

import V.U_2;
import V.h0_2;

public final class ContextMenuController extends G0.i_2 implements G0.g_2, m {
    public final h0_2 anchorState;
    public V_2 layout;

    public ContextMenuController(V_2 layoutProvider) {
        this.layout = layoutProvider;
        U_2 policy = U_2.m;
        // anchorState starts as null, so anchoring fails until R has run once.
        this.anchorState = new h0_2(null, policy);
        ContextMenuGestureHandler eventHandler = new ContextMenuGestureHandler(0, this);
        p_2 defaultPass = M_2.a;
        G0(new T_2(null, null, eventHandler));
    }

    // Remembers the placed coordinates so the menu can be anchored to them.
    @Override
    public final void R(G0.h0_2 coordinates) {
        this.anchorState.setValue(coordinates);
    }
}
