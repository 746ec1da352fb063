@file:JvmName("NavItems")

package ui.compose

// Stand-in for tv-material3's button colors, defaults and buttons (not served): compose material3
// theme colors and foundation's clickable, with a focus colour change as the TV toolbar shows it.

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Colours of a toolbar button (packed Color values): at rest, focused and disabled. */
class NavItemColors(
    @JvmField val container: Long,
    @JvmField val content: Long,
    @JvmField val focusedContainer: Long,
    @JvmField val focusedContent: Long,
    @JvmField val disabledContainer: Long,
    @JvmField val disabledContent: Long,
)

/** The selected toolbar item's container colour (packed). */
@Composable
fun selectedContainer(): Long = packed(MaterialTheme.colorScheme.secondaryContainer)

/** The selected toolbar item's content colour (packed). */
@Composable
fun selectedContent(): Long = packed(MaterialTheme.colorScheme.onSecondaryContainer)

object NavItemIconDefaults {
    /** The round shape of icon buttons. */
    @JvmField
    val shape: Shape = CircleShape

    /** The shape of toolbar buttons. */
    @JvmField
    val style: Shape = RoundedCornerShape(50)
}

private fun packed(color: Color): Long = color.value.toLong()

private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * The theme's default toolbar button colours (packed), in NavItemColors' order: transparent and
 * on-surface at rest, inverted when focused, faded when disabled.
 */
@Composable
fun themeDefaults(): LongArray {
    val scheme = MaterialTheme.colorScheme
    return longArrayOf(
        packed(Color.Transparent), packed(scheme.onSurface),
        packed(scheme.onSurface), packed(scheme.inverseOnSurface),
        packed(Color.Transparent), packed(scheme.onSurface.copy(alpha = 0.38f)),
    )
}

@Composable
private fun containerAndContent(colors: NavItemColors, enabled: Boolean, source: MutableInteractionSource): Pair<Color, Color> {
    val focused by source.collectIsFocusedAsState()
    return when {
        !enabled -> color(colors.disabledContainer) to color(colors.disabledContent)
        focused -> color(colors.focusedContainer) to color(colors.focusedContent)
        else -> color(colors.container) to color(colors.content)
    }
}

/** A round toolbar icon button; [content] draws the icon in the content colour. */
@Composable
fun NavIconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: NavItemColors, shape: Shape, content: @Composable BoxScope.() -> Any?) {
    val source = remember { MutableInteractionSource() }
    val (container, tint) = containerAndContent(colors, enabled, source)
    Box(
        modifier.size(40.dp).clip(shape).background(container, shape)
            .clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(LocalContentColor provides tint) { content() }
    }
}

/** A toolbar text button; [content] lays out its label in a row, in the content colour. */
@Composable
fun NavTextButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: NavItemColors, content: @Composable RowScope.() -> Any?) {
    val source = remember { MutableInteractionSource() }
    val (container, tint) = containerAndContent(colors, enabled, source)
    val shape = NavItemIconDefaults.style
    Row(
        modifier.clip(shape).background(container, shape)
            .clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides tint) { content() }
    }
}
