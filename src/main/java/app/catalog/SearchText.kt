package app.catalog

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

/** The search screen's Compose calls that Java can't name. */
object SearchText {
    /** The search field's value with new text, its selection kept (TextFieldValue.copy). */
    @JvmStatic
    fun withText(value: TextFieldValue, text: String): TextFieldValue = value.copy(text = text)

    /** Moves focus to the requester's node (requestFocus takes a value-class argument). */
    @JvmStatic
    fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
}
