package visibility

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The show action of the player overlay's visibility. */
object PlayerOverlayVisibility {
    /**
     * Shows the controls: clears the suppression, sets them shown and restarts the auto-hide job,
     * which hides them again after [timeoutMs].
     */
    @JvmStatic
    fun show(suppressed: MutableState<Any?>, shown: MutableState<Any?>, hideJob: MutableState<Any?>, scope: CoroutineScope, timeoutMs: Long) {
        suppressed.value = false
        shown.value = true
        (hideJob.value as Job?)?.cancel()
        hideJob.value = scope.launch {
            delay(timeoutMs)
            shown.value = false
        }
    }

    /** Whether keys (the D-pad) drive the UI rather than touch. */
    @JvmStatic
    fun isKeyboardMode(manager: InputModeManager): Boolean = manager.inputMode == InputMode.Keyboard
}
