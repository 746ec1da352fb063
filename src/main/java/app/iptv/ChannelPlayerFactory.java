package app.iptv;

public final class ChannelPlayerFactory implements i2.g_2 {
	public final TimeShiftManager player;
	public final long position;

	public ChannelPlayerFactory(TimeShiftManager player, long position) {
		this.player = player;
		this.position = position;
	}

	@Override
	public final i2.h a() {
		TimeShiftManager manager = this.player;
		j2.a_2 factory = manager.mediaSourceFactory;
		j2.b_2 upstream = new j2.b_2(factory.b, factory.a);
		ChannelGate channelGate = manager.clock;
		long position = this.position;
		return new GatedDataSource(upstream, channelGate, position);
	}
}
