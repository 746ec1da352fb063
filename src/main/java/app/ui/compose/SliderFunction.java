/*
 * Restartable composable body that stores every argument of a draggable card slider call. When
 * invoked with a Composer, it passes them all to PreferenceDecoder.DraggableCardWrapper. The int
 * handed in with the composer is ignored. The stored changed bits get bit 1 set before
 * updateChangedFlags, and the default bits also pass through updateChangedFlags.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import app.dispatch2.ComposerUtils;
import app.media.detail.PreferenceDecoder;
import controls.SliderConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.Modifier;

public final class SliderFunction implements Function2 {
    public final Function1 onValueChange;
    public final Function1 onValueFinished;
    public final Function3 thumb;
    public final boolean enabled;

    /**
     * Takes a modifier, a config, five colors, two callbacks, an enabled flag, seekbar colors, a
     * thumb composable and two flag words. The five colors are all longs and are forwarded in this
     * order, so callers must follow DraggableCardWrapper's parameter order.
     */
    public SliderFunction(Modifier modifier, SliderConfig config, long containerColor, long contentColor, long borderColor, long trackColor, long thumbColor, Function1 onValueChange, Function1 onValueFinished, boolean enabled, SeekbarColors seekbarColors, Function3 thumb, int changedBits, int defaultBits) {
        this.style = modifier;
        this.config = config;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
        this.onValueChange = onValueChange;
        this.onValueFinished = onValueFinished;
        this.enabled = enabled;
        this.colors = seekbarColors;
        this.thumb = thumb;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        // Unlike IconTextFunction, this class also runs its default bits through
        // updateChangedFlags.
        int defaultBits = ComposerUtils.updateChangedFlags(this.defaultBits);
        Modifier modifier = this.style;
        SliderConfig config = this.config;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        long borderColor = this.borderColor;
        long trackColor = this.trackColor;
        long thumbColor = this.thumbColor;
        Function1 onValueChange = this.onValueChange;
        Function1 onValueFinished = this.onValueFinished;
        boolean enabled = this.enabled;
        SeekbarColors colors = this.colors;
        Function3 thumb = this.thumb;
        // Arguments go through in the order the constructor received them, followed by the
        // composer and the two flag words.
        PreferenceDecoder.DraggableCardWrapper(modifier, config, containerColor, contentColor, borderColor, trackColor, thumbColor, onValueChange, onValueFinished, enabled, colors, thumb, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }

    /**
     * These fields are declared after invoke but are set in the constructor like the ones above.
     */
    public final Modifier style;
    public final SliderConfig config;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long trackColor;
    public final long thumbColor;
    public final SeekbarColors colors;
    public final int changedBits;
    public final int defaultBits;
}
