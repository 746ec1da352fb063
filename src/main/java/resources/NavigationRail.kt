@file:JvmName("NavigationRailKt")

package resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Compose's Font of a font resource at a weight, for Java callers (the library's name is mangled). */
fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
