/*
 * Records the draw block produced during a cache pass and answers density queries through its
 * current scope. recordDraw wraps the block in a new result object, keeps it in drawResult and
 * returns it.
 */
package app.painter;

import S.u_2;

public final class DrawCacheBuilder implements d1.c_2 {
	public u_2 drawResult;
	/**
	 * PainterModifierNode's constructor replaces this with the node itself, so density then
	 * follows the node's layout.
	 */
	public LayoutScope scope;

	public DrawCacheBuilder() {
		DefaultPainterScope painterScope = DefaultPainterScope.INSTANCE;
		this.scope = painterScope;
	}

	public final u_2 recordDraw(e5.c_2 block) {
		u_2 drawResult = new u_2(28, false);
		drawResult.l_2 = block;
		this.drawResult = drawResult;
		return drawResult;
	}

	public final float b() {
		return this.scope.getDensity().b();
	}

	public final float p() {
		return this.scope.getDensity().p();
	}
}
