package app.ui;

import androidx.compose.runtime.Composer;
import app.playback.OverlayWidgets;
import app.playback3.PlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content of a button or menu (invoked with its scope): kind 5 draws the play/pause icon for a
 * play state, kind 6 draws the given menu content.
 */
public final class ContentLambda implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final Object value;

    public ContentLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (kind == 5) {
                OverlayWidgets.PlayPauseIcon((PlaybackState) value, composer, 0);
            } else {
                ((Function2) value).invoke(composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
