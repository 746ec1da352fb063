package app.guide

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The search field's keyboard: plain text with the Search action. (KeyboardOptions takes value
 * classes, which Java callers can't build.)
 */
fun searchKeyboardOptions(autoCorrectEnabled: Boolean?, showKeyboardOnFocus: Boolean?): KeyboardOptions =
    KeyboardOptions(
        capitalization = KeyboardOptions.Default.capitalization,
        autoCorrectEnabled = autoCorrectEnabled,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search,
        showKeyboardOnFocus = showKeyboardOnFocus,
    )

/** A cursor brush of one colour; [color] is a boxed Color. */
fun solidBrush(color: Any): Brush = SolidColor(color as Color)

/**
 * BasicTextField for a String value, always enabled. A maxLines or minLines below 1 takes the
 * default (one line when [singleLine]); null [visualTransformation] and [onTextLayout] take theirs.
 */
@Composable
fun basicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    interactionSource: MutableInteractionSource?,
    cursorBrush: Brush,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = true,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (maxLines >= 1) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines >= 1) minLines else 1,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        onTextLayout = onTextLayout ?: {},
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}
