package app.navigation;

import app.playback.PlayerIconButtonContent;

public abstract class NavigationStyles {
    /**
     * Passed by ToolbarButtonsContent as the fixed content of every single toolbar button.
     */
    public static final d0.d_2 railContent = new d0.d_2(-1199837281, new PlayerIconButtonContent(8), false);
    public static final d0.d_2 barContent = new d0.d_2(-1744709855, new PlayerIconButtonContent(9), false);
}
