/*
 * Draws by passing the content draw scope to the stored draw block.
 */
package app.painter;

import G0.I_2;
import G0.l;

import e5.c_2;

import h0.o_2;

public final class ContentDrawNode extends o_2 implements l {
	public c_2 drawBlock;

	@Override
	public final void X(I_2 contentDrawScope) {
		this.drawBlock.b(contentDrawScope);
	}
}
