/*
 * Hides the player controls when invoked by writing three shared Compose states in order: it marks
 * the controls suppressed, then not shown, then cancels any pending auto-hide job.
 */
package app.overlay;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Hides the player controls: they stay hidden (suppressed) until shown again, and the pending
 * auto-hide job is cancelled.
 */
public final class HideOverlayFunction implements Function0<Unit> {
    public final MutableState<Object> suppressed;
    public final MutableState<Object> shown;
    public final MutableState<Object> hideJob;

    public HideOverlayFunction(MutableState<Object> suppressed, MutableState<Object> shown, MutableState<Object> hideJob) {
        this.suppressed = suppressed;
        this.shown = shown;
        this.hideJob = hideJob;
    }

    @Override
    public Unit invoke() {
        suppressed.setValue(Boolean.TRUE);
        shown.setValue(Boolean.FALSE);
        // The slot holds a coroutine Job or null; any other value would fail this cast.
        Job job = (Job) hideJob.getValue();
        if (job != null) {
            job.cancel(null);
        }
        // Cleared after cancelling, so the slot never keeps a cancelled job.
        hideJob.setValue(null);
        return Unit.INSTANCE;
    }
}
