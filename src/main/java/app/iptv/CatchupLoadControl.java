/*
 * Extends the Media3 default load control with fixed buffer targets and an optional memory
 * throttle. While memoryThrottled is false, both decisions are left to the parent. Once
 * memoryThrottled is set, shouldContinueLoading also requires throttleActive, a hysteresis flag
 * that each call re-evaluates from the buffered duration and the allocator's total allocated
 * bytes. shouldStartPlayback then also lets playback start as soon as the allocator reaches its
 * pressure threshold.
 */
package app.iptv;

import androidx.media3.exoplayer.DefaultLoadControl;

import androidx.media3.exoplayer.LoadControl;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

/**
 * Load control that can hold back loading while the allocator is under memory pressure.
 */
public final class CatchupLoadControl extends DefaultLoadControl {
    // Buffer targets in milliseconds
    private static final int MIN_BUFFER_MS = 15_000;
    private static final int MAX_BUFFER_MS = 30_000;
    private static final int BUFFER_FOR_PLAYBACK_MS = 1_500;
    private static final int BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 3_000;
    private static final int MEMORY_PRESSURE_THRESHOLD = 8 * 1024 * 1024;
    private static final int TARGET_BUFFER_BYTES = 32 * 1024 * 1024;
    public final DefaultAllocator allocator;
    public volatile boolean memoryThrottled;
    public boolean throttleActive;
    public CatchupLoadControl() {
        this(new DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE));
    }
    private CatchupLoadControl(DefaultAllocator allocator) {
        super(
                allocator,
                MIN_BUFFER_MS,
                MAX_BUFFER_MS,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
                TARGET_BUFFER_BYTES, false, 0, false
        );
        this.allocator = allocator;
    }
    @Override
    public boolean shouldContinueLoading(LoadControl.Parameters item) {
        boolean defaultShouldLoad = super.shouldContinueLoading(item);
        if (!memoryThrottled) return defaultShouldLoad;
        long bufferedDurationMs = item.bufferedDurationUs / 1_000;
        boolean isMemoryPressured = allocator.getTotalBytesAllocated() >= MEMORY_PRESSURE_THRESHOLD;
        // Below 4 s of buffer the flag opens unless memory is pressured, and at 8 s or more, or
        // under pressure, it closes. Between 4 and 8 s without pressure it keeps its last value.
        // For example, 6 s of buffer reached while loading keeps loading.
        if (bufferedDurationMs < 4_000L) {
            throttleActive = !isMemoryPressured;
        } else if (bufferedDurationMs >= 8_000L || isMemoryPressured) {
            throttleActive = false;
        }
        return defaultShouldLoad && throttleActive;
    }
    @Override
    public boolean shouldStartPlayback(LoadControl.Parameters item) {
        boolean defaultContinueLoading = super.shouldStartPlayback(item);
        // Under pressure both branches above leave throttleActive false, so loading has stopped;
        // starting playback here uses what is already buffered instead of waiting for data that
        // will not come.
        return defaultContinueLoading || (memoryThrottled && allocator.getTotalBytesAllocated() >= MEMORY_PRESSURE_THRESHOLD);
    }
}
