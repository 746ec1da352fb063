package app.iptv;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;

/**
 * Data source that holds a {@link ChannelGate} lease for its channel key while the upstream
 * source is open.
 */
public final class GatedDataSource extends Object implements DataSource {
    public final DataSource upstream;
    public final ChannelGate gate;
    public final long channelKey;
    public GateLease lease;

    public GatedDataSource(DataSource delegate, ChannelGate channelGate, long channelKey) {
        Intrinsics.checkNotNullParameter(channelGate, "gate");
        this.upstream = delegate;
        this.gate = channelGate;
        this.channelKey = channelKey;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Intrinsics.checkNotNullParameter(transferListener, "transferListener");
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");

        // The lease is taken before the upstream opens, so no connection starts while another key
        // holds a lease or the spacing has not elapsed.
        lease = gate.acquire(channelKey);
        try {
            return upstream.open(dataSpec);
        } catch (IOException e) {
            // Closing releases the lease again, so a failed open never leaves the key counted as
            // active; the failure goes on as it came, so retry and error handling see what it was.
            close();
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        try {
            return upstream.read(buffer, offset, length);
        } catch (IOException e) {
            // Read failures are rethrown as they came; the lease stays held until close.
            throw e;
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        Map map = upstream.getResponseHeaders();
        Intrinsics.checkNotNullExpressionValue(map, "getResponseHeaders(...)");
        return map;
    }

    @Override
    public void close() {
        try {
            upstream.close();
        } catch (IOException e) {
            // A failed upstream close is ignored; the lease is still released below.
        } finally {
            if (lease != null) {
                lease.close();
            }
            // Clearing the field stops a second close from reaching the lease; the lease's own
            // token also guards it.
            lease = null;
        }
    }
}
