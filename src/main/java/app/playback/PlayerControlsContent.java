package app.playback;

/**
 * Mode 0 wraps G7.c_2.b around a mode 1 instance. Mode 1 renders the audio and subtitle track
 * selectors for playerViewModel.
 */
public final class PlayerControlsContent implements e5.e_2 {
    public final int mode;
    public final PlayerFragment playerViewModel;

    public PlayerControlsContent(PlayerFragment playerViewModel, int i) {
        this.mode = i;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        int changed = (Integer) obj2;
        if (this.mode == 0) {
            if (composer.R(changed & 1, (changed & 3) != 2)) {
                G7.c_2.b(null, null, null, d0.i_2.d(1909397750, new PlayerControlsContent(this.playerViewModel, 1), composer), composer, 3072, 7);
            } else {
                composer.U();
            }
            return O4.A.a;
        }
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            PlayerFragment playerFragment = this.playerViewModel;
            boolean changedAudio = composer.h(playerFragment);
            Object audioCallback = composer.O();
            V.U_2 emptyMarker = V.n_2.a;
            // A new callback reference is built only when playerFragment changed or the slot is
            // still empty. Otherwise the cached one is reused, so recompositions pass the same
            // instance.
            if (changedAudio || audioCallback == emptyMarker) {
                I4.U_2 reference = new I4.U_2(1, playerFragment, PlayerFragment.class, "restartWithAudioTrack", "restartWithAudioTrack(Ljava/lang/Integer;)V", 0, 0, 2);
                composer.k0(reference);
                audioCallback = reference;
            }
            e5.c_2 onAudioTrack = (e5.c_2) (f5.h) audioCallback;
            // Each h/O pair reads the next remembered slot. The audio and subtitle pairs must keep
            // this order, or the two callbacks would swap slots.
            boolean changedSubtitle = composer.h(playerFragment);
            Object subtitleCallback = composer.O();
            if (changedSubtitle || subtitleCallback == emptyMarker) {
                I4.U_2 reference = new I4.U_2(1, playerFragment, PlayerFragment.class, "selectSubtitleTrack", "selectSubtitleTrack(Ljava/lang/Integer;)V", 0, 0, 3);
                composer.k0(reference);
                subtitleCallback = reference;
            }
            TrackControls.trackSelectors(onAudioTrack, (e5.c_2) (f5.h) subtitleCallback, composer, 0);
        } else {
            composer.U();
        }
        return O4.A.a;
    }
}
