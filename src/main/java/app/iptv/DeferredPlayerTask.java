package app.iptv;

public final class DeferredPlayerTask implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final Object target;
	public final long positionMs;

	public DeferredPlayerTask(int kind, long positionMs, Object target) {
		this.kind = kind;
		this.target = target;
		this.positionMs = positionMs;
	}

	@Override
	public final Object invoke() {
		// The kind fixes both the target's type and what positionMs means; a target of the wrong
		// type fails the cast.
		switch (kind) {
			case 0:
				TimeShiftManager manager = (TimeShiftManager) target;
				long positionMs = this.positionMs;
				try { return manager.clock.acquire(positionMs); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
			case 1:
				TimeShiftManager current = (TimeShiftManager) target;
				// True only while the manager is unreleased and its tuneGeneration still equals
				// the captured value, so a later tune makes it false.
				return !current.released && current.tuneGeneration == this.positionMs;
			default:
				throw new IllegalStateException("Unknown kind " + kind);
		}
	}
}
