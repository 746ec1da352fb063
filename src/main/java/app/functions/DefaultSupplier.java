package app.functions;

import androidx.media3.common.Player;

import coil3.memory.MemoryCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defaults used when nothing else is configured. As a Function1 of the Player: 13 gives the
 * playback position and 14 the duration, in milliseconds. As a Function0: 20 gives the image
 * memory cache (a quarter of the heap).
 */
public final class DefaultSupplier implements Function0<Object>, Function1<Object, Object> {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                return new MemoryCache.Builder().maxSizeBytes((long) (Runtime.getRuntime().maxMemory() * 0.25)).build();
            default:
                throw new IllegalStateException("DefaultSupplier " + kind + " takes the player");
        }
    }

    @Override
    public final Object invoke(Object player) {
        switch (kind) {
            case 13:
                return ((Player) player).getCurrentPosition();
            case 14:
                return ((Player) player).getDuration();
            default:
                throw new IllegalStateException("DefaultSupplier " + kind + " takes no argument");
        }
    }
}
