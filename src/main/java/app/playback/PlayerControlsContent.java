/*
 * Composable body for the player controls, chosen by mode. Mode 0 wraps a mode-1 instance that
 * shares playerViewModel in MaterialTheme. Any other mode renders mediaPlayerScreen with two
 * remembered callbacks bound to the fragment's restartWithAudioTrack and selectSubtitleTrack
 * methods, each taking an Integer. Both modes skip their body when the composer reports nothing
 * changed.
 */
package app.playback;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayerControlsContent implements Function2 {
    public final int mode;
    public final PlaybackFragment playerViewModel;

    public PlayerControlsContent(PlaybackFragment playerViewModel, int i) {
        this.mode = i;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (this.mode == 0) {
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping; in that case skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposerUtils.rememberComposableLambda(1909397750, new PlayerControlsContent(this.playerViewModel, 1), composer), composer, 3072, 7);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PlaybackFragment playerFragment = this.playerViewModel;
            // Each changed and rememberedValue pair uses the next slot, so the audio block must
            // stay before the subtitle block on every composition.
            boolean changedAudio = composer.changed(playerFragment);
            Object audioCallback = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // A new reference is stored only when the fragment changed or the slot is still empty,
            // as on first composition; otherwise the stored reference is reused.
            if (changedAudio || audioCallback == emptyMarker) {
                TrackMethodReference reference = new TrackMethodReference(1, playerFragment, PlaybackFragment.class, "restartWithAudioTrack", "restartWithAudioTrack(Ljava/lang/Integer;)V", 0, 0, 2);
                composer.updateRememberedValue(reference);
                audioCallback = reference;
            }
            Function1 onAudioTrack = (Function1) (FunctionReferenceImpl) audioCallback;
            boolean changedSubtitle = composer.changed(playerFragment);
            Object subtitleCallback = composer.rememberedValue();
            if (changedSubtitle || subtitleCallback == emptyMarker) {
                TrackMethodReference reference = new TrackMethodReference(1, playerFragment, PlaybackFragment.class, "selectSubtitleTrack", "selectSubtitleTrack(Ljava/lang/Integer;)V", 0, 0, 3);
                composer.updateRememberedValue(reference);
                subtitleCallback = reference;
            }
            PlayerOverlayKt.mediaPlayerScreen(onAudioTrack, (Function1) (FunctionReferenceImpl) subtitleCallback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
