package app.text

import android.util.TypedValue
import android.widget.TextView

/** Sets the text size in sp. */
fun applyTextSize(view: TextView, sp: Float) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
}
