package app.guide;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;

/** Kind 4: when its effect leaves, the listener that TrackSelectionUi's track observer added leaves the player. */
public final class PlayerListenerDisposal implements DisposableEffectResult {
    public final Player player;
    public final Player.Listener listener;
    public final int kind;

    public PlayerListenerDisposal(Player player, Player.Listener listener, int kind) {
        this.player = player;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (player != null) {
            player.removeListener(listener);
        }
    }
}
