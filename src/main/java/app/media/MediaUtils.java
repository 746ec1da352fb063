package app.media;

import api.ApiClient;
import api.ImageInfo;
import api.WatchState;

import app.ui.UiHelpers;

/** Image and watch-progress helpers of the home rows. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Server URL of one image of an item at the given width; the image version busts caches. */
    public static String buildImageUrl(ImageInfo info, ApiClient apiClient, String kind, long id, String imageType, int width) {
        return apiClient.getImageUrl(kind, id, imageType, Integer.valueOf(width), info.version);
    }

    /** Watched share in percent (0 to 100); 0 without a known duration. */
    public static int percentWatched(WatchState watchState) {
        return UiHelpers.watchProgress(watchState);
    }
}
