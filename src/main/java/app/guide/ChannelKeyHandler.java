package app.guide;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import app.iptv.ChannelViewModel;
import app.iptv.IptvProgram;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keys of a channel row. On the programme strip, right and left step to the next and previous
 * programme (the guide's time range follows in half-hour steps); left from the programme on now
 * moves onto the channel cell (active), left from there opens the categories, and right goes
 * back to the strip.
 */
public final class ChannelKeyHandler implements Function1 {
    static final long HALF_HOUR = 1800000L;
    static final long WINDOW = 7200000L;
    public final List programs;
    public final Function0 onCategories;
    public final long selectedTime;
    public final ChannelViewModel viewModel;
    public final long windowStart;
    public final IptvProgram program;
    public final MutableState active;

    public ChannelKeyHandler(List programs, Function0 onCategories, long selectedTime, ChannelViewModel viewModel, long windowStart, IptvProgram program, MutableState active) {
        this.programs = programs;
        this.onCategories = onCategories;
        this.selectedTime = selectedTime;
        this.viewModel = viewModel;
        this.windowStart = windowStart;
        this.program = program;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = System.currentTimeMillis();
        boolean onCell = GuideComponents.isActive(this.active);
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (onCell) {
                    this.active.setValue(Boolean.FALSE);
                } else {
                    moveTo(this.program != null ? this.program.end : this.selectedTime + HALF_HOUR);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (onCell) {
                    this.onCategories.invoke();
                } else if (this.selectedTime <= now || (this.program != null && this.program.start <= now)) {
                    this.active.setValue(Boolean.TRUE);
                } else {
                    // The last programme that ends by the start of this one, else half an hour back.
                    IptvProgram previous = null;
                    long start = this.program != null ? this.program.start : this.selectedTime;
                    for (Object item : this.programs) {
                        if (((IptvProgram) item).end <= start) {
                            previous = (IptvProgram) item;
                        }
                    }
                    moveTo(Math.max(now, previous != null ? previous.start : start - HALF_HOUR));
                }
                return true;
            default:
                return false;
        }
    }

    /** Selects time, moving the two-hour window in half-hour steps until time lies in its first 90 minutes. */
    private void moveTo(long time) {
        long start = this.windowStart;
        while (time >= start + WINDOW - HALF_HOUR) {
            start += HALF_HOUR;
        }
        while (time < start) {
            start -= HALF_HOUR;
        }
        this.viewModel.setTimeRange(start, time);
    }
}
