/*
 * Two composable lambdas created once when the class loads, each wrapping a
 * PlayerIconButtonContent variant. ToolbarButtonsContent passes railContent as the content of its
 * icon button.
 */
package app.navigation;

import app.playback.PlayerIconButtonContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavigationStyles {
    public static final ComposableLambda railContent = ComposableLambdaKt.composableLambdaInstance(-1199837281, false, new PlayerIconButtonContent(8));
    public static final ComposableLambda barContent = ComposableLambdaKt.composableLambdaInstance(-1744709855, false, new PlayerIconButtonContent(9));
}
