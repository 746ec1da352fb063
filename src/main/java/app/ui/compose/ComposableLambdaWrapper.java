/*
 * Turns a stored target, payload and changed-flag word into a two-argument function that a
 * composer calls, and invoke picks its work from the stored variant number. Variant 3 casts the
 * target and payload to player and playback state and passes them to
 * PlayerOverlayKt.playPauseButton with the composer; any other variant throws.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerUtils;
import app.playback.PlayerOverlayKt;
import app.player.control.PlayerState;
import app.playback3.PlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    public final Object target;
    public final Object payload;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 3:
                PlayerState playbackController = (PlayerState) this.target;
                PlaybackState playbackState = (PlaybackState) this.payload;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before ComposerUtils.updateChangedFlags, so the
                // value forwarded always carries that bit.
                PlayerOverlayKt.playPauseButton(playbackController, playbackState, composer4, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            // The other variants (and the Refreshable default) wait in ComposableLambdaWrapperCases.java,
            // left out of the build: no built class creates them.
            default:
                throw new IllegalArgumentException("Unknown variant " + this.variant);
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: the third argument becomes the changed flags and
     * the fourth selects the variant.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.payload = obj2;
        this.changed = i;
    }
}
