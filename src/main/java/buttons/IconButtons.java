package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ui.compose.NavItemColors;
import ui.compose.NavItemIconDefaults;
import ui.compose.NavItems;

/** The round icon button of the toolbar and the search bar (tv-material3's IconButton is not served). */
public final class IconButtons {
    private IconButtons() {
    }

    /** An icon button; a null shape is the round default, and interactionSource is its own. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object onLongClick, NavItemColors colors, Object shape, Object content, Composer composer, int changed, int defaults) {
        NavItems.NavIconButton(onClick, modifier == null ? Modifier.Companion : modifier, enabled, colors, shape instanceof Shape ? (Shape) shape : NavItemIconDefaults.shape, (Function3) content, composer, 0);
    }
}
