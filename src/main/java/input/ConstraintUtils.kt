package input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** The type of a key event as the guide's Java key handlers compare it (Compose's getter has a mangled name there). */
object ConstraintUtils {
    /** 2 for a key down, 1 for a key up, 0 otherwise: the values of Compose's KeyEventType. */
    @JvmStatic
    fun keyType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
