package app.support;

import android.util.TypedValue;
import android.widget.TextView;

/** Text size helpers of the views. */
public final class TextSizing {
    private TextSizing() {
    }

    /**
     * Uniform auto-size of textView between minSp and maxSp in steps of 2 sp (API 27+), the same
     * range that older platforms get through setAutoSizeTextTypeUniformWithConfiguration.
     */
    public static void setAutoSizeRange(TextView textView, int minSp, int maxSp) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSp, maxSp, 2, TypedValue.COMPLEX_UNIT_SP);
    }
}
