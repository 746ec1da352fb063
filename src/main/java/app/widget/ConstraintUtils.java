package app.widget;

import android.app.AlertDialog;
import android.content.Context;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Dialog helpers of the player screen. */
public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    /**
     * A single-choice dialog titled title over labels, with row selectedIndex checked (-1: none);
     * picking a row closes it and hands the row's index to onPicked.
     */
    public static AlertDialog showSelectionDialog(Context context, String title, List labels, int selectedIndex, Function1 onPicked) {
        CharSequence[] items = new CharSequence[labels.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(labels.get(i));
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    onPicked.invoke(which);
                })
                .show();
    }
}
