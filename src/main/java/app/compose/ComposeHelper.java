package app.compose;

import android.view.View;

import androidx.fragment.app.Fragment;

import api.ApiClient;
import api.ImageInfo;
import api.WatchState;
import app.ui.UiHelpers;

import kotlin.jvm.functions.Function2;

/** The screen helpers the discover screen calls, handed on to {@link UiHelpers}. */
public final class ComposeHelper {
    private ComposeHelper() {
    }

    /** A compose view for the fragment's whole screen, disposed with the fragment's view. */
    public static View composeView(Fragment fragment, Function2 content) {
        return UiHelpers.composeView(fragment, content);
    }

    /** Server URL of one image of an item at the given width. */
    public static String imageUrl(ImageInfo info, ApiClient apiClient, String kind, long id, String imageType, int width) {
        return UiHelpers.imageUrl(info, apiClient, kind, id, imageType, width);
    }

    /** Watched share in percent, 0 to 100. */
    public static int progressPercent(WatchState watchState) {
        return UiHelpers.watchProgress(watchState);
    }
}
