@file:JvmName("NavScaffoldKt")

package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top navigation bar: [start] (the user button) at the left, [center] (the destination
 * buttons) in the middle, [end] (the settings button) at the right.
 */
@Composable
fun NavScaffold(modifier: Modifier, start: @Composable () -> Any?, center: @Composable () -> Any?, end: @Composable () -> Any?) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        start()
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { center() }
        end()
    }
}

/** A row of toolbar buttons, 8 dp apart. */
@Composable
fun ToolbarButtons(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Any?) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = { content() },
    )
}

/** The row of destination buttons in the middle of the bar, 12 dp apart. */
@Composable
fun navScaffold(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Any?) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = { content() },
    )
}

/** The navigation bar under the name its restart block calls it by: the same as [NavScaffold]. */
@Composable
fun navScaffold(modifier: Modifier, start: @Composable () -> Any?, center: @Composable () -> Any?, end: @Composable () -> Any?) {
    NavScaffold(modifier, start, center, end)
}
