/*
 * Composable entry that draws either the player surface (kind 0) or the playback screen content
 * (any other kind), using the stored modifier and PlaybackManager.
 */
package player.overlay;

import O4.A;

import V.s_2;

import h0.p_2;

import playback.PlaybackManager;

import screen.PlaybackScreen;

import surface.MathUtils;

public final class PlayerOverlayEffect implements e5.e_2 {
    public final int kind;
    public final p_2 modifier;
    public final PlaybackManager manager;

    public PlayerOverlayEffect(p_2 modifier, PlaybackManager manager, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.manager = manager;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).getClass();
        // Change flags for the callee come from V.b_2.D(1) on every call, not from changedArg,
        // which is only cast to Integer.
        int updatedChanged = V.b_2.D(1);
        p_2 modifier = this.modifier;
        PlaybackManager manager = this.manager;
        switch (this.kind) {
            case 0:
                MathUtils.PlayerSurface(modifier, manager, composer, updatedChanged);
                break;
            default:
                PlaybackScreen.Content(modifier, manager, composer, updatedChanged);
                break;
        }
        return A.a;
    }
}
