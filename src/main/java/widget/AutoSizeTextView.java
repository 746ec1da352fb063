package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text size follows its bounds (uniform auto-size, set by its users). */
public class AutoSizeTextView extends AppCompatTextView {
    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
