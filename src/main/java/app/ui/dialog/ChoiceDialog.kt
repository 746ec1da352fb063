package app.ui.dialog

import android.app.AlertDialog
import android.content.Context

/** A single-choice dialog with [options], [checkedIndex] marked; [onChoice] hears the index picked. */
fun showChoiceDialog(context: Context, title: String, options: List<String>, checkedIndex: Int, onChoice: (Int) -> Unit): AlertDialog =
    app.dialogs.showChoiceDialog(context, title, options, checkedIndex) { _, which -> onChoice(which) }
