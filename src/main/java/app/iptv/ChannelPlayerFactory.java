/*
 * Each createDataSource call takes a fresh OkHttp source from the manager's dataSourceFactory and
 * wraps it in a GatedDataSource with the manager's clock gate. That gate is paired with the
 * position fixed at construction, so every source from one factory shares the same position.
 */
package app.iptv;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

public final class ChannelPlayerFactory implements DataSource.Factory {
	public final TimeShiftManager player;
	public final long position;

	public ChannelPlayerFactory(TimeShiftManager player, long position) {
		this.player = player;
		this.position = position;
	}

	@Override
	public final DataSource createDataSource() {
		TimeShiftManager manager = this.player;
		OkHttpDataSource.Factory factory = manager.dataSourceFactory;
		OkHttpDataSource upstream = factory.createDataSource();
		ChannelGate channelGate = manager.clock;
		long position = this.position;
		return new GatedDataSource(upstream, channelGate, position);
	}
}
