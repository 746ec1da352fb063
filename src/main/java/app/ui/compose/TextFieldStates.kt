package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** Text field state that Java can't build itself (TextFieldValue's default constructor is synthetic). */
object TextFieldStates {
    /** A state holding an empty text field value: no text, the cursor at 0, no composition. */
    @JvmStatic
    fun empty(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
}
