/*
 * Layers a centred message panel over a full-size content view. The panel stays gone until
 * showMessage rebuilds it with a message string and, when an action is given, a button that runs
 * it. Pending posts of hideRunnable are cancelled before each rebuild and on detach.
 */
package app.catalog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.ResetRunnable;
import ui.DimenUtils;
import kotlin.jvm.functions.Function0;

public final class ErrorOverlayView extends FrameLayout {
    public final LinearLayout messagePanel;
    public final ResetRunnable hideRunnable = new ResetRunnable(13, this);

    public ErrorOverlayView(Context context, View contentView) {
        super(context);
        LinearLayout messagePanel2 = new LinearLayout(context);
        messagePanel2.setOrientation(1);
        messagePanel2.setGravity(17);
        int sidePadding = DimenUtils.dpToPx(context, 24);
        int verticalPadding = DimenUtils.dpToPx(context, 20);
        messagePanel2.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
        messagePanel2.setBackgroundColor(-15067629);
        messagePanel2.setVisibility(View.GONE);
        this.messagePanel = messagePanel2;
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        // The panel is 540 dp wide, wraps its height and is centred; because it is added second,
        // it draws above the content.
        addView(this.messagePanel, new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 540), -2, 17));
    }

    public final void showMessage(int messageResId, Function0 action) {
        // Cancelling first keeps an earlier queued hideRunnable from hiding the message built
        // below.
        removeCallbacks(this.hideRunnable);
        LinearLayout messagePanel2 = this.messagePanel;
        messagePanel2.removeAllViews();
        messagePanel2.setVisibility(View.VISIBLE);
        TextView textView = new TextView(getContext());
        textView.setText(textView.getContext().getString(messageResId));
        textView.setTextSize(20.0f);
        textView.setTextColor(-1);
        textView.setGravity(17);
        messagePanel2.addView(textView);
        // With a null action only the text is shown, and there is no button to focus.
        if (action != null) {
            Button actionButton = new Button(getContext());
            actionButton.setText(2131886814);
            actionButton.setOnClickListener(new ActionClickListener(1, action));
            actionButton.requestFocus();
            messagePanel2.addView(actionButton);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing it here keeps hideRunnable from running after detach.
        removeCallbacks(this.hideRunnable);
        super.onDetachedFromWindow();
    }
}
