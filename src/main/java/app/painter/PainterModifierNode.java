/*
 * Runs a draw block once to build a cached draw result, then replays it on later draws until the
 * cache is reset. The constructor makes this node the shared DrawCacheBuilder's scope, so density,
 * direction and size come from the node's layout. The lifecycle callbacks A0, K, a, l0 and q0 all
 * clear the cache.
 */
package app.painter;

import G0.I_2;
import G0.j_2;
import G0.l;
import G0.l0_2;

import app.fonts.DataStringUtils;
import app.pointer.DrawBlockRunner;

import d1.m;

import h0.o_2;

public final class PainterModifierNode extends o_2 implements l0_2, LayoutScope, l {
	public e5.c_2 block;
	public final DrawCacheBuilder cache;
	public boolean drawResult;

	public PainterModifierNode(DrawCacheBuilder cache, e5.c_2 block) {
		this.cache = cache;
		this.block = block;
		cache.scope = this;
	}

	public final void A0() {
		resetDrawResult();
	}

	public final void resetDrawResult() {
		this.drawResult = false;
		this.cache.drawResult = null;
		// The flag and the builder's result are cleared together, so the next X rebuilds the
		// result.
		j_2.k(this);
	}

	public final void K() {
		resetDrawResult();
	}

	public final void X(I_2 contentDrawScope) {
		if (!this.drawResult) {
			// Cleared first so that a stale result can't pass the check below.
			this.cache.drawResult = null;
			j_2.q(this, new DrawBlockRunner(this, this.cache, 10));
			if (this.cache.drawResult != null) {
				this.drawResult = true;
			} else {
				// Only recordDraw sets cache.drawResult in this code, so this fires when the block
				// never reached it.
				throw DataStringUtils.createException("DrawResult not defined, did you forget to call onDraw?");
			}
		}
		f5.j_2.b(this.cache.drawResult);
		((e5.c_2) this.cache.drawResult.l_2).b(contentDrawScope);
	}

	public final void a() {
		resetDrawResult();
	}

	public final d1.c_2 getDensity() {
		return j_2.u(this).I;
	}

	public final long getSize() {
		return androidx.leanback.app.i_2.A(j_2.s(this, 128).m_2);
	}

	public final m getLayoutDirection() {
		return j_2.u(this).J;
	}

	public final void l0() {
		resetDrawResult();
	}

	public final void q0() {
		resetDrawResult();
	}

	public final void z0() {
	}
}
