/*
 * Builds a fixed-size, focusable card for one channel from an inflated layout and exposes its
 * child views through a binding. The constructor inflates the layout into itself and checks each
 * required child in turn. If any lookup fails, it throws with the missing view's resource name.
 * Only after all lookups succeed does it build the binding and set size, margin, background,
 * clipping and focus. The logo request and shown logo fields are only stored and returned here,
 * through the accessors.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.binding.ChannelCardBinding;
import org.daldano.androidtv.R;

/**
 * Focusable channel card view with a focus highlight drawn as foreground.
 */
public final class ChannelCardView extends FrameLayout {
    /**
     * Assigned only on the success path; a missing child ends the constructor with an exception
     * before this is set.
     */
    public final ChannelCardBinding binding;
    /**
     * Held here for outside code; nothing in this class disposes it.
     */
    public coil3.request.Disposable logoRequest;
    public String shownLogo;
    public Drawable focusForeground;

    public ChannelCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.row_item_channel_card, this);

        // Look up the child views; the id of the first missing one is reported
        int missingId = 2131427756;
        // Each step records the next id before its lookup, so when the chain breaks, missingId
        // names exactly the view that was null. The first lookup is only checked for presence and
        // is not kept for the binding.
        if ((TextView) this.findViewById(2131427756) != null) {
            missingId = 2131427759;
            ImageView logoImage = (ImageView) this.findViewById(2131427759);
            if (logoImage != null) {
                missingId = 2131427760;
                FrameLayout logoFrame = (FrameLayout) this.findViewById(2131427760);
                if (logoFrame != null) {
                    missingId = 2131427786;
                    TextView nameText = (TextView) this.findViewById(2131427786);
                    if (nameText != null) {
                        missingId = 2131427790;
                        TextView programText = (TextView) this.findViewById(2131427790);
                        if (programText != null) {
                            missingId = 2131427836;
                            TextView timeText = (TextView) this.findViewById(2131427836);
                            if (timeText != null) {
                                missingId = 2131427838;
                                View progressBackground = this.findViewById(2131427838);
                                if (progressBackground != null) {
                                    missingId = 2131427840;
                                    View progressForeground = this.findViewById(2131427840);
                                    if (progressForeground != null) {
                                        missingId = 2131427841;
                                        LinearLayout progressRow = (LinearLayout) this.findViewById(
                                                2131427841);
                                        if (progressRow != null) {
                                            missingId = 2131427950;
                                            TextView statusText = (TextView) this.findViewById(2131427950);
                                            if (statusText != null) {
                                                // The binding receives the card itself and nine of
                                                // the ten looked-up views, in lookup order.
                                                binding = new ChannelCardBinding(this, logoImage, logoFrame, nameText,
                                                        programText, timeText, progressBackground, progressForeground,
                                                        progressRow, statusText);

                                                // Card size
                                                float density = getResources().getDisplayMetrics().density;
                                                // Sizes are in dp, scaled by display density and
                                                // truncated by the int cast: at density 1.5 the card
                                                // is 396 by 222 px with a 30 px right margin; at 2.0
                                                // it is 528 by 296 with 40.
                                                int cardWidth = (int) (264 * density);
                                                int cardHeight = (int) (148 * density);
                                                MarginLayoutParams params = new MarginLayoutParams(cardWidth, cardHeight);
                                                params.rightMargin = (int) (20 * density);
                                                setLayoutParams(params);

                                                // Background
                                                setBackgroundResource(R.drawable.channel_card_bg);

                                                // Rounded corners
                                                logoFrame.setClipToOutline(true);

                                                // Ensure focusable
                                                setFocusable(true);
                                                // Focusable in touch mode as well, so the card can
                                                // take focus without a prior key event.
                                                setFocusableInTouchMode(true);
                                                // This return is what skips the exception below on
                                                // success.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // a readable name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ChannelCardBinding getBinding$quicksilver_tv_v0_1_0_dev_152_release() {
        return binding;
    }

    public final coil3.request.Disposable getLogoRequest$quicksilver_tv_v0_1_0_dev_152_release() {
        return logoRequest;
    }

    public final String getShownLogo$quicksilver_tv_v0_1_0_dev_152_release() {
        return shownLogo;
    }

    public final void setLogoRequest$quicksilver_tv_v0_1_0_dev_152_release(coil3.request.Disposable logoRequest) {
        this.logoRequest = logoRequest;
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass updates the selected state before the foreground changes.
        super.setSelected(selected);
        // Focus highlight is drawn as foreground; the drawable is created on first selection.
        if (selected && focusForeground == null) {
            // Loaded once and kept, so repeated selection reuses the same drawable.
            focusForeground = getContext().getDrawable(R.drawable.channel_card_focus_border);
        }
        // Deselecting clears the foreground but keeps the cached drawable for the next selection.
        setForeground(selected ? focusForeground : null);
    }

    public final void setShownLogo$quicksilver_tv_v0_1_0_dev_152_release(String shownLogo) {
        this.shownLogo = shownLogo;
    }
}
