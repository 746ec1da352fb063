package app.ui;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import api.ApiClient;
import api.ImageInfo;
import api.WatchState;

import kotlin.jvm.functions.Function2;

/** View and card helpers shared by the screens. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** A compose view for a fragment's whole screen, disposed with the fragment's view. */
    public static View composeView(Fragment fragment, Function2 content) {
        ComposeView view = new ComposeView(fragment.requireContext(), null, 0);
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent(content);
        return view;
    }

    /** Server URL of one image of an item, at the given width; the image version busts caches. */
    public static String imageUrl(ImageInfo info, ApiClient apiClient, String kind, long id, String imageType, int width) {
        return apiClient.getImageUrl(kind, id, imageType, Integer.valueOf(width), info.version);
    }

    /** Watched share in percent (0 to 100) of the position; 0 without a known duration. */
    public static int watchProgress(WatchState watchState) {
        if (watchState.durationMs <= 0L || watchState.positionMs <= 0L) {
            return 0;
        }
        long percent = watchState.positionMs * 100L / watchState.durationMs;
        return (int) Math.max(0L, Math.min(100L, percent));
    }
}
