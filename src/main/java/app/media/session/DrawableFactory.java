package app.media.session;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.catalog.IconStyle;
import ui.DimenUtils;

/** Drawables and text styling shared by the card views. */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    /** A rectangle filled with color, with rounded corners of radius pixels. */
    public static GradientDrawable createRoundedRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A rounded rectangle filled with color, on which callers set a stroke. */
    public static GradientDrawable createStrokeDrawable(int color, int radius) {
        return createRoundedRect(color, radius);
    }

    /** The base text style of card text: no font padding, cut at the end; callers set the lines. */
    public static void applyTextStyle(TextView textView) {
        textView.setIncludeFontPadding(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Background of an action chip: Primary chips are always filled with the card's text color;
     * the others are filled only while focused.
     */
    public static Drawable createBackground(Context context, IconStyle style) {
        int fill = context.getColor(2131099858);
        int radius = DimenUtils.dpToPx(context, 25);
        if (style == IconStyle.Primary) {
            return createRoundedRect(fill, radius);
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_focused}, createRoundedRect(fill, radius));
        states.addState(new int[0], createRoundedRect(0, radius));
        return states;
    }

    /** A rounded rectangle of color with corners of radius pixels (createRoundedRect under TonightView's name). */
    public static GradientDrawable createRoundedDrawable(int color, int radius) {
        return createRoundedRect(color, radius);
    }

    /** The background of a button in style (createBackground under TonightView's name). */
    public static Drawable createButtonBackground(Context context, IconStyle style) {
        return createBackground(context, style);
    }

    /**
     * Scales the image view's drawable (scale type MATRIX) to fit width x height pixels, keeping
     * its aspect ratio, and pins it to the bottom-start corner.
     */
    public static void scaleImage(ImageView imageView, int width, int height) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(width / (float) drawable.getIntrinsicWidth(), height / (float) drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0f, height - drawable.getIntrinsicHeight() * scale);
        imageView.setImageMatrix(matrix);
    }

    /** Compose border of width dp in the packed color, following shape. */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return app.ui.compose.ComposeCalls.border(modifier, width, color, shape);
    }

    /** The string resource id, read inside a composition. */
    public static String string(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Whether this device has a speech recognizer (the voice search button is shown only then). */
    public static boolean isSpeechAvailable(androidx.compose.ui.Modifier unused, androidx.compose.runtime.Composer composer, int defaults) {
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        return android.speech.SpeechRecognizer.isRecognitionAvailable(context);
    }
}
