@file:JvmName("IconViews")

package app.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** material3's Icon for Java callers: the tint is a packed color, by default the content color. */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.value.toLong()) {
    Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
