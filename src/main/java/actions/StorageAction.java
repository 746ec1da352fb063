package actions;

import coil3.ImageLoader;
import coil3.disk.DiskCache;
import coil3.memory.MemoryCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.StorageScreen;

/** Kind 22 clears the image caches (memory and disk) of a StorageScreen, then shows it again with the new size. */
public final class StorageAction implements Function0 {
    public final int kind;
    public final StorageScreen screen;

    public StorageAction(int kind, StorageScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        ImageLoader loader = (ImageLoader) screen.cacheLoader.getValue();
        MemoryCache memoryCache = loader.getMemoryCache();
        if (memoryCache != null) {
            memoryCache.clear();
        }
        DiskCache diskCache = loader.getDiskCache();
        if (diskCache != null) {
            diskCache.clear();
        }
        screen.onCreatePreferences(null, null);
        return Unit.INSTANCE;
    }
}
