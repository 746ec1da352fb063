package app.iptv;

public final class TrackSelectionAction implements e5.a_2 {
	public final TimeShiftManager owner;
	public final int rendererIndex;
	public final d2.H0_2 trackGroup;
	public final int trackIndex;

	public TrackSelectionAction(TimeShiftManager owner, int rendererIndex, d2.H0_2 trackGroup, int trackIndex) {
		this.owner = owner;
		this.rendererIndex = rendererIndex;
		this.trackGroup = trackGroup;
		this.trackIndex = trackIndex;
	}

	@Override
	public final Object a() {
		l2.C_2 p = owner.player;
		y2.k_2 current = (y2.k_2) p.U();
		y2.j_2 b = new y2.j_2(current);
		b.l(rendererIndex, false);
		b.h(new d2.B0_2(trackGroup.b, z4.I_2.o(trackIndex)));
		p.w(b.b());
		return O4.A.a;
	}
}
