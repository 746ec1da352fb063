package app.iptv;

public final class DeferredPlayerTask implements e5.a_2 {
	public final int kind;
	public final Object target;
	public final long positionMs;

	public DeferredPlayerTask(int kind, long positionMs, Object target) {
		this.kind = kind;
		this.target = target;
		this.positionMs = positionMs;
	}

	@Override
	public final Object a() {
		// The kind fixes both the target's type and what positionMs means; a target of the wrong
		// type fails the cast.
		switch (kind) {
			case 0:
				TimeShiftManager manager = (TimeShiftManager) target;
				long positionMs = this.positionMs;
				return manager.clock.check(positionMs);
			case 1:
				TimeShiftManager current = (TimeShiftManager) target;
				// True only while the manager is unreleased and its tuneStartMillis still equals
				// the captured value, so a later tune makes it false.
				return !current.released && current.tuneStartMillis == this.positionMs;
			default:
				o0.n_2 values = (o0.n_2) target;
				long samples = this.positionMs;
				return ((o0.G_2) values).A(samples);
		}
	}
}
