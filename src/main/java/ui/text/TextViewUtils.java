package ui.text;

import android.util.TypedValue;
import android.widget.TextView;

/** Small TextView setters. */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Sets the text size in scaled pixels. */
    public static void setTextSizeSp(TextView textView, float sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
