/*
 * Builds a vertical, scrollable column of single-character index buttons, "#" followed by A to Z,
 * for jumping through a catalog by letter. The shared letters list is filled once in the static
 * block. The constructor turns each entry into a focusable TextView tagged with its letter. It
 * sends clicks to resultSink and key presses through KeyHandlerListener, then wraps the column in
 * a ScrollView that callers add to their own layout.
 */
package app.catalog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.home.ResultClickListener;
import ui.DimenUtils;
import ui.text.TextViewUtils;

public final class AlphabetIndexView {
    /**
     * Built once and shared by every instance; it holds 27 one-character strings in the order the
     * buttons appear.
     */
    public static final ArrayList letters;

    public final ScrollView scrollView;
    public final LinearLayout letterColumn;

    static {
        final ArrayList list = new ArrayList<>(27);
        // The bound of 27 is the length of the source string, one "#" plus 26 letters, so charAt
        // never goes out of range.
        for (int i = 0; i < 27; i++) {
            list.add(String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i)));
        }
        letters = list;
    }

    public AlphabetIndexView(final Context context, final Function1 resultSink, final Function2 keyAction, final Function0 navigator) {
        final LinearLayout letterColumn = new LinearLayout(context);
        letterColumn.setOrientation(1);
        for (final Object letter : AlphabetIndexView.letters) {
            final String next = (String) letter;
            Intrinsics.checkNotNullParameter(next, "letter");
            final TextView textView = new TextView(context);
            // The tag stores the letter so code that holds only the view can tell which entry it
            // is.
            textView.setTag(next);
            textView.setText(next);
            textView.setFocusable(true);
            textView.setClickable(true);
            textView.setIncludeFontPadding(false);
            textView.setMaxLines(1);
            TextViewUtils.setTextSizeSp(textView, 14.0f);
            textView.setAllCaps(false);
            // Gravity 17 is Gravity.CENTER; the 26 dp minimum height keeps each row a fixed size
            // even with font padding turned off.
            textView.setGravity(17);
            textView.setMinHeight(DimenUtils.dpToPx(context, 26));
            textView.setBackground(context.getDrawable(2131231064));
            textView.setTextColor(QuicksilverUtils.resolveColor(context, 2131099818));
            textView.setPadding(0, DimenUtils.dpToPx(context, 4), 0, DimenUtils.dpToPx(context, 4));
            // Each listener captures its own letter, so a click or key press reports which entry
            // fired; the constant 2 is passed to ResultClickListener unchanged.
            textView.setOnClickListener(new ResultClickListener(resultSink, next, 2));
            textView.setOnKeyListener(new KeyHandlerListener(navigator, keyAction, next));
            letterColumn.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        }
        this.letterColumn = letterColumn;
        final ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        // The ScrollView itself never takes focus, so D-pad focus moves between the letter views
        // rather than stopping on the container.
        scrollView.setFocusable(false);
        scrollView.setClipToPadding(false);
        scrollView.addView(this.letterColumn, new FrameLayout.LayoutParams(-1, -2));
        this.scrollView = scrollView;
    }
}
