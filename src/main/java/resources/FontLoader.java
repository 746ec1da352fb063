package resources;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads font resources (androidx.core's ResourcesCompat.getFont under the name the views use). */
public final class FontLoader {
    private FontLoader() {
    }

    /** The typeface of the font resource id, or null when the platform cannot load it. */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /** The same, under the name MediaCardView calls. */
    public static Typeface loadTypeface(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
