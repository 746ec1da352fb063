/*
 * Holds a loaded image with its extras map and a timestamp; the map is kept as passed in.
 */
package cache;

import loader.LoadedImage;

import java.util.Map;

public final class CacheEntry {
    public final LoadedImage image;
    public final Map extras;
    public final long timestamp;

    public CacheEntry(LoadedImage image, Map extras, long timestamp) {
        this.image = image;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
