// Stand-in for media3's HLS module (media3-exoplayer-hls), which no registry here serves.
// DefaultMediaSourceFactory loads HlsMediaSource.Factory by name for HLS items; this one plays a
// media playlist of MPEG-TS segments as one progressive TS stream: it reads the playlist, then its
// segments in order, and while the playlist is live asks again with a blocking reload (_HLS_msn)
// for the next segment. Master playlists, encryption, fMP4 and seeking are left out.
package androidx.media3.exoplayer.hls;

import android.net.Uri;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ts.TsExtractor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public final class HlsMediaSource {
    private HlsMediaSource() {}

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        private DrmSessionManagerProvider drmSessionManagerProvider;
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * A null provider is kept here and just skipped when the source is built, whereas media3's
         * HLS factory throws on null; setLoadErrorHandlingPolicy does the same.
         */
        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            this.drmSessionManagerProvider = provider;
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            this.loadErrorHandlingPolicy = policy;
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(
                    () -> new PlaylistStream(dataSourceFactory.createDataSource()), () -> new Extractor[] {new TsExtractor()});
            if (drmSessionManagerProvider != null) factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            if (loadErrorHandlingPolicy != null) factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return factory.createMediaSource(mediaItem);
        }
    }

    /** The segments of one media playlist, read back to back as a single stream. */
    static final class PlaylistStream implements DataSource {
        private final DataSource upstream;
        private final ArrayDeque<Uri> pending = new ArrayDeque<>();
        private Uri playlistUri;
        private long nextSequence = -1;
        private boolean ended;
        private boolean segmentOpen;

        PlaylistStream(DataSource upstream) {
            this.upstream = upstream;
        }

        @Override
        public void addTransferListener(TransferListener listener) {
            upstream.addTransferListener(listener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            playlistUri = dataSpec.uri;
            load(playlistUri);
            return C.LENGTH_UNSET;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            while (true) {
                if (!segmentOpen) {
                    if (pending.isEmpty()) {
                        if (ended) return C.RESULT_END_OF_INPUT;
                        // the server holds this request until the next segment is listed
                        load(playlistUri.buildUpon().appendQueryParameter("_HLS_msn", String.valueOf(nextSequence)).build());
                        continue;
                    }
                    upstream.open(new DataSpec(pending.removeFirst()));
                    segmentOpen = true;
                }
                int read = upstream.read(buffer, offset, length);
                if (read != C.RESULT_END_OF_INPUT) return read;
                upstream.close();
                segmentOpen = false;
            }
        }

        /** Reads the playlist at [uri] and queues the segments after those already queued. */
        private void load(Uri uri) throws IOException {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try {
                upstream.open(new DataSpec(uri));
                byte[] chunk = new byte[8192];
                int read;
                while ((read = upstream.read(chunk, 0, chunk.length)) != C.RESULT_END_OF_INPUT) text.write(chunk, 0, read);
            } finally {
                upstream.close();
            }
            long sequence = 0;
            for (String line : text.toString(StandardCharsets.UTF_8.name()).split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    sequence = Long.parseLong(line.substring(line.indexOf(':') + 1).trim());
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    ended = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    if (sequence >= nextSequence) {
                        pending.add(UriUtil.resolveToUri(playlistUri.toString(), line));
                        nextSequence = sequence + 1;
                    }
                    sequence++;
                }
            }
            if (nextSequence < 0) nextSequence = sequence;
        }

        @Override
        public Uri getUri() {
            return playlistUri;
        }

        @Override
        public void close() throws IOException {
            pending.clear();
            if (segmentOpen) {
                segmentOpen = false;
                upstream.close();
            }
        }
    }
}
