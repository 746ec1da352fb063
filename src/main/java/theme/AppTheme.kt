@file:JvmName("AppThemeKt")

package theme

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import app.prefs.keys.ParameterDefinition
import app.ui.compose.ColorScheme
import app.ui.compose.CornerDefaults
import app.ui.compose.FontSets
import app.ui.compose.ShapeDefaults
import app.ui.compose.Shapes
import app.ui.compose.Typography
import graphics.ColorBits
import org.koin.core.context.GlobalContext
import parameters.ThemeParameters

/**
 * The app's theme around [content]: the colour scheme (by default from the primary, accent and
 * surface colours stored in the settings), the shapes and the typography, each in its composition
 * local, and the typography's default style as the text style.
 */
@Composable
fun AppTheme(
    colorScheme: ColorScheme? = null,
    shapes: Shapes? = null,
    typography: Typography? = null,
    content: @Composable () -> Unit,
) {
    val theme = typography ?: Typography()
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(
        (ShapeDefaults.shapes as ProvidableCompositionLocal<Any?>) provides (colorScheme ?: storedColorScheme()),
        (FontSets.shapes as ProvidableCompositionLocal<Any?>) provides (shapes ?: Shapes()),
        (CornerDefaults.provider as ProvidableCompositionLocal<Any?>) provides theme,
    ) {
        ProvideTextStyle(theme.defaultStyle, content)
    }
}

/** The colour scheme of the colours stored in the settings (the accent with its stored alpha). */
private fun storedColorScheme(): ColorScheme {
    val parameters = GlobalContext.get().get<ThemeParameters>()
    fun stored(key: ParameterDefinition<*>) = ColorBits.fromArgb((parameters.getPreferenceValue(key) as Number).toLong())
    return colorScheme(stored(ThemeParameters.PRIMARY_COLOR), stored(ThemeParameters.ACCENT_COLOR), stored(ThemeParameters.SURFACE_COLOR))
}

/**
 * The colour scheme of a primary (text and icon), an accent and a surface colour, packed: things
 * rest on the surface in the primary colour, turn primary when focused, fade when disabled, and
 * take the accent when active or recording.
 */
fun colorScheme(primary: Long, accent: Long, surface: Long): ColorScheme {
    val faded = ColorBits.withAlpha(primary, 0.38f)
    return ColorScheme(
        surface, primary,
        surface, primary,
        primary, surface,
        surface, faded,
        accent, primary,
        surface, primary,
        primary, surface,
        accent, primary,
        surface,
    )
}
