/*
 * Compose restart lambda that repeats ComposeCalls.text with a captured string, modifier, two
 * longs, font weight, font family, a third long and three ints. The parameter names do not match
 * how the values are used: delayMillis is stored as the changed flags in playerConfig, and
 * exponentialBase is stored as the trailing value in delegate.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.dispatch2.ComposerUtils;
import app.ui.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleFunction implements Function2 {
    public final String text;
    public final Modifier hook;
    public final int delegate;
    public final long target;
    public final long callback;
    public final FontWeight query;
    public final FontFamily part;
    public final long context;
    public final int state;
    public final int id;
    public final int playerConfig;

    public TextStyleFunction(
            String deadline,
            Modifier replyTo,
            long millis,
            long dtstart,
            FontWeight lastError,
            FontFamily canStart,
            long nanos,
            int minAttemptInterval,
            int requestId,
            int delayMillis,
            int exponentialBase) {
        this.text = deadline;
        this.hook = replyTo;
        this.target = millis;
        this.callback = dtstart;
        this.query = lastError;
        this.part = canStart;
        this.context = nanos;
        this.state = minAttemptInterval;
        this.id = requestId;
        this.playerConfig = delayMillis;
        this.delegate = exponentialBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before ComposerUtils.updateChangedFlags. The result
        // goes after the composer, and delegate is passed last.
        int i = ComposerUtils.updateChangedFlags(this.playerConfig | 1);
        ComposeCalls.text(this.text, this.hook, this.target, this.callback, this.query, this.part, this.context, this.state, this.id, composer, i, this.delegate);
        return Unit.INSTANCE;
    }
}
