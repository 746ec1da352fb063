package app.quicksilver;

import androidx.media3.common.Player.PositionInfo;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects playback metrics (startup time, rebuffering, dropped frames, decoder,
 * bandwidth and paused time) from the player's analytics callbacks.
 *
 * A metric that has not been observed yet is reported as `null`.
 */
public final class PlaybackMetricsCollector implements AnalyticsListener {
    /**
     * All timestamps below are readings of this clock. The value passed to reset must come from
     * the same time base.
     */
    public final Function0 clock;
    /**
     * Guards every mutable field, so snapshot reads a consistent set.
     */
    public final Object lock;
    public String decoderName;
    public long startTimeMs;
    public Long firstFrameMs;
    public long rebufferCount;
    public long rebufferTimeMs;
    /**
     * Clock reading when the current rebuffer began. Null while not rebuffering.
     */
    public Long bufferStartMs;
    /**
     * Clock reading of the latest seek. Cleared by the first frame or the ready state.
     */
    public Long seekStartMs;
    public long droppedFrames;
    /**
     * Latest bandwidth estimate in bits per second. Null until the first sample.
     */
    public Long bitrate;
    // Clock reading when the current pause began; null while not paused.
    public Long pauseStartMs;
    public long pauseTotalMs;

    public PlaybackMetricsCollector() {
        this.clock = ElapsedRealtimeClock.INSTANCE;
        this.lock = new Object();
    }

    /**
     * Starts a new session. Startup time is firstFrame − j, so a reset at 10 000 and a first frame
     * at 11 250 give 1 250 ms.
     */
    public void reset(long j) {
        synchronized (this.lock) {
            this.startTimeMs = j;
            this.firstFrameMs = null;
            this.rebufferCount = 0;
            this.rebufferTimeMs = 0;
            this.bufferStartMs = null;
            this.seekStartMs = null;
            this.droppedFrames = 0;
            this.decoderName = null;
            this.bitrate = null;
            this.pauseStartMs = null;
            this.pauseTotalMs = 0;
        }
    }

    // Decoder initialized: remembers its name.
    @Override
    public final void onVideoDecoderInitialized(final EventTime eventTime, final String str, final long initializedTimestampMs, final long initializationDurationMs) {
        Intrinsics.checkNotNullParameter(str, "decoderName");
        synchronized (this.lock) {
            this.decoderName = str;
        }
    }

    // First frame rendered: records the startup time once and ends a pending seek.
    @Override
    public final void onRenderedFirstFrame(final EventTime eventTime, final Object obj, final long renderTimeMs) {
        Intrinsics.checkNotNullParameter(obj, "output");
        synchronized (this.lock) {
            if (this.firstFrameMs == null) {
                this.firstFrameMs = (Long) this.clock.invoke();
            }
            // Clearing the seek here means later buffering counts as rebuffering again.
            this.seekStartMs = null;
        }
    }

    // Position discontinuity: reasons 1 and 2 mark the start of a seek.
    @Override
    public final void onPositionDiscontinuity(final EventTime eventTime, final PositionInfo positionInfo, final PositionInfo positionInfo2, final int i) {
        Intrinsics.checkNotNullParameter(positionInfo, "oldPosition");
        Intrinsics.checkNotNullParameter(positionInfo2, "newPosition");
        if (i == 1 || i == 2) {
            synchronized (this.lock) {
                this.seekStartMs = (Long) this.clock.invoke();
            }
        }
    }

    public PlaybackMetrics snapshot() {
        Long throughputKbps;
        synchronized (this.lock) {
            // A single reading serves both open intervals, so the rebuffer and pause totals are
            // measured to the same instant.
            long longValue = ((Number) this.clock.invoke()).longValue();
            String str = this.decoderName;
            Number firstFrame = this.firstFrameMs;
            Long startupMs = firstFrame != null ? Long.valueOf(firstFrame.longValue() - this.startTimeMs) : null;
            long rebufferCount = this.rebufferCount;
            long rebufferTimeMs = this.rebufferTimeMs;
            Number bufferStart = this.bufferStartMs;
            // An ongoing rebuffer counts up to now. For example, 400 ms already closed plus one
            // open for 1 500 ms gives 1 900.
            long rebufferMs = rebufferTimeMs + (bufferStart != null ? longValue - bufferStart.longValue() : 0L);
            long droppedFrames = this.droppedFrames;
            Boolean hardwareDecoder = str != null ? Boolean.valueOf(CodecSupport.isCodecSupported(str)) : null;
            Number bitrate = this.bitrate;
            if (bitrate != null) {
                // Converts to kbit/s and truncates, so 2 499 999 becomes 2 499.
                throughputKbps = Long.valueOf(bitrate.longValue() / 1000);
            } else {
                throughputKbps = null;
            }
            long pauseTotalMs = this.pauseTotalMs;
            Number pauseStart = this.pauseStartMs;
            return new PlaybackMetrics(startupMs, rebufferCount, rebufferMs, droppedFrames, str, hardwareDecoder, throughputKbps, pauseTotalMs + (pauseStart != null ? longValue - pauseStart.longValue() : 0L));
        }
    }

    // Pause state changed: accumulates the time spent paused.
    @Override
    public final void onIsPlayingChanged(final EventTime eventTime, final boolean z) {
        synchronized (this.lock) {
            long longValue = ((Number) this.clock.invoke()).longValue();
            if (z) {
                // Repeated pause events keep the earliest start.
                if (this.pauseStartMs == null) {
                    this.pauseStartMs = Long.valueOf(longValue);
                }
            } else {
                Number pauseStart = this.pauseStartMs;
                if (pauseStart != null) {
                    this.pauseTotalMs = (longValue - pauseStart.longValue()) + this.pauseTotalMs;
                }
                this.pauseStartMs = null;
            }
        }
    }

    /**
     * Playback state changed: buffering (2) after the first frame counts as a rebuffer
     * unless it follows a seek within 2 seconds; any other state ends the rebuffer, and
     * ready (3) also ends a pending seek.
     */
    @Override
    public final void onPlaybackStateChanged(final EventTime eventTime, final int i) {
        synchronized (this.lock) {
            long longValue = ((Number) this.clock.invoke()).longValue();
            if (i == 2) {
                Number seekStart = this.seekStartMs;
                // Buffering up to and including 2 000 ms after a seek counts as seek loading, not
                // a rebuffer.
                boolean z = seekStart != null && longValue - seekStart.longValue() <= 2000L;
                // Buffering before the first frame is not counted, and a rebuffer that is already
                // open is not counted twice.
                if (this.firstFrameMs != null && !z && this.bufferStartMs == null) {
                    this.rebufferCount++;
                    this.bufferStartMs = Long.valueOf(longValue);
                }
            } else {
                Number bufferStart = this.bufferStartMs;
                if (bufferStart != null) {
                    this.rebufferTimeMs = (longValue - bufferStart.longValue()) + this.rebufferTimeMs;
                }
                this.bufferStartMs = null;
                if (i == 3) {
                    this.seekStartMs = null;
                }
            }
        }
    }

    // Bandwidth sample: keeps the latest bitrate estimate in bits per second.
    @Override
    public final void onBandwidthEstimate(final EventTime eventTime, final int i, final long j, final long j2) {
        synchronized (this.lock) {
            this.bitrate = Long.valueOf(j2);
        }
    }

    // Dropped frames reported: adds them to the total.
    @Override
    public final void onDroppedVideoFrames(final EventTime eventTime, final int i, final long elapsedMs) {
        synchronized (this.lock) {
            // Widened to long before adding, so the running total does not overflow int.
            this.droppedFrames += (long) i;
        }
    }
}
