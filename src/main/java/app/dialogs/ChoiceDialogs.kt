package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Shows a titled single-choice list; [checkedIndex] -1 marks no option. Picking an option closes
 * the dialog and hands the dialog and the option's index to [onChoice].
 */
fun showChoiceDialog(
    context: Context,
    title: String,
    options: List<String>,
    checkedIndex: Int,
    onChoice: (DialogInterface, Int) -> Unit,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title)
    .setSingleChoiceItems(options.toTypedArray(), checkedIndex) { dialog, which ->
        dialog.dismiss()
        onChoice(dialog, which)
    }
    .setNegativeButton(android.R.string.cancel, null)
    .show()
