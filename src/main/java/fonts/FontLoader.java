package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface loadTypeface(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
