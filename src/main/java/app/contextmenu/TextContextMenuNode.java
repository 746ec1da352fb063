/*
 * Node that serves positions for a text context menu. On attach it registers itself in
 * sessionHost.l_2, and on detach it clears that field. l computes bounds through scale and caches
 * them, f0 takes c() of those bounds, and p0 reads a value that offsetSlot derives from this node.
 */
package app.contextmenu;

import A0.z_2;

import E0.w_2;

import J.n_2;

import U.V_2;
import U.W_2;

import V.E_2;

import v5.s0_2;

public final class TextContextMenuNode extends G0.i_2 implements G0.g_2, Q.e_2 {
    public s0_2 job;
    public z_2 sessionHost;
    public final E_2 offsetSlot;
    public V_2 offsetProvider;
    public W_2 sessionLayout;
    public n_2 scale;
    public n0.c_2 cachedOffset;

    public TextContextMenuNode(z_2 sessionHost, V_2 layoutState, W_2 layoutHost, n_2 textLayoutScaleProvider) {
        this.sessionHost = sessionHost;
        this.offsetProvider = layoutState;
        this.sessionLayout = layoutHost;
        this.scale = textLayoutScaleProvider;
        this.offsetSlot = V.b_2.q(new E6.b_2(16, this));
        // cachedOffset starts as n0.c_2.e, so l returns that if it runs before any attached
        // computation.
        this.cachedOffset = n0.c_2.e;
    }

    @Override
    public final long f0(w_2 coordinates) {
        return l(coordinates).c();
    }

    // While detached, the last computed bounds are returned.
    @Override
    public final n0.c_2 l(w_2 coordinates) {
        if (!x_3) {
            return this.cachedOffset;
        }
        return this.cachedOffset = (n0.c_2) this.scale.b(coordinates);
    }

    @Override
    public final M.c_2 p0() {
        return (M.c_2) this.offsetSlot.getValue();
    }

    @Override
    public final void y0() {
        this.sessionHost.l_2 = this;
    }

    @Override
    public final void z0() {
        this.sessionHost.l_2 = null;
    }
}
