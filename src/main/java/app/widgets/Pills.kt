package app.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.util.dp
import org.daldano.androidtv.R

/** Sets the text size in sp, bold or regular. */
fun applyTextStyle(view: TextView, sp: Float, bold: Boolean) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    view.setTypeface(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/** A pill's text: [format] with [value] in its one placeholder. */
fun pillText(format: String, value: String): String = String.format(format, value)

/**
 * A focusable rounded pill of a filter bar: filled with the accent colour while focused, outlined
 * while activated (the selected choice).
 */
fun createPillView(context: Context): TextView {
    val accent = context.getColor(R.color.quicksilver_accent)
    val panel = context.getColor(R.color.quicksilver_panel)
    val radius = 17.dp(context).toFloat()
    fun pill(fill: Int, stroke: Int?) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(fill)
        if (stroke != null) setStroke(2.dp(context), stroke)
    }
    return TextView(context).apply {
        isFocusable = true
        isClickable = true
        gravity = Gravity.CENTER
        setSingleLine()
        includeFontPadding = false
        applyTextStyle(this, 15f, false)
        setPadding(16.dp(context), 0, 16.dp(context), 0)
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), pill(accent, null))
            addState(intArrayOf(android.R.attr.state_activated), pill(panel, accent))
            addState(intArrayOf(), pill(panel, null))
        }
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(panel, context.getColor(R.color.quicksilver_text)),
            )
        )
    }
}
