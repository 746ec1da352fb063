package app.compose;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

/** Views of Compose content for fragments. */
public final class ComposeViews {
    private ComposeViews() {
    }

    /** A ComposeView in the fragment's context showing content, disposed with the fragment's view. */
    public static View createView(Fragment fragment, Function2 content) {
        ComposeView view = new ComposeView(fragment.requireContext(), null, 0);
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent(content);
        return view;
    }
}
