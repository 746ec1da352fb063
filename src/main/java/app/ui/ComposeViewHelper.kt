package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** Builds the Compose view of a fragment's screen. */
object ComposeViewHelper {
    /**
     * [content] gives the screen's composable lambda, in the compiled form (composer, changed
     * flags) that the hand-written composables of the project take.
     */
    @JvmStatic
    fun composeView(fragment: Fragment, content: () -> Function2<Composer, Int, Any?>): ComposeView {
        val lambda = content()
        return ComposeView(fragment.requireContext()).apply {
            setContent { lambda.invoke(currentComposer, 0) }
        }
    }
}
