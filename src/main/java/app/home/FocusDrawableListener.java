package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Swaps a view's background with its focus, told apart by a selector: 2 shows focusedBackground
 * while the view has focus and background otherwise (the episode row's action labels).
 */
public final class FocusDrawableListener implements View.OnFocusChangeListener {
    public final Drawable focusedBackground;
    public final Drawable background;
    public final int kind;

    public FocusDrawableListener(Drawable focusedBackground, Drawable background, int kind) {
        this.focusedBackground = focusedBackground;
        this.background = background;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 2:
                view.setBackground(hasFocus ? this.focusedBackground : this.background);
                break;
            default:
                throw new IllegalStateException("Unknown selector " + this.kind);
        }
    }
}
