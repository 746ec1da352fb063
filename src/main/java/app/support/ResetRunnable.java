package app.support;

import android.view.View;

import androidx.compose.ui.focus.FocusRequester;

import app.catalog.ErrorOverlayView;

/**
 * Posted resets, told apart by a selector: 12 moves focus to a search result through its
 * FocusRequester, 13 hides the message panel of an ErrorOverlayView.
 */
public final class ResetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ResetRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                app.catalog.SearchText.requestFocus((FocusRequester) this.target);
                break;
            case 13:
                ((ErrorOverlayView) this.target).messagePanel.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalStateException("Unknown selector " + this.kind);
        }
    }
}
