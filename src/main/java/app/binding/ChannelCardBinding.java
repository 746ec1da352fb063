package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of layout row_item_channel_card, bound once by ChannelCardView. Inside the progress row,
 * startLayout takes the elapsed share of the programme and endLayout the rest.
 */
public final class ChannelCardBinding {
    public final View root;
    public final ImageView logo;
    public final FrameLayout logoFrame;
    public final TextView title;
    public final TextView program;
    public final TextView time;
    public final View startLayout;
    public final View endLayout;
    public final LinearLayout progress;
    /** Placeholder letter shown until the logo has loaded. */
    public final TextView letter;

    public ChannelCardBinding(View root, ImageView logo, FrameLayout logoFrame, TextView title, TextView program, TextView time, View startLayout, View endLayout, LinearLayout progress, TextView letter) {
        this.root = root;
        this.logo = logo;
        this.logoFrame = logoFrame;
        this.title = title;
        this.program = program;
        this.time = time;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.progress = progress;
        this.letter = letter;
    }
}
