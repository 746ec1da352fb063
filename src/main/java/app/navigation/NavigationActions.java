package app.navigation;

import app.player.PlayerHub;

/** What the navigation bar's buttons act on: the player hub, whose queue the bar can reopen. */
public final class NavigationActions {
    public final PlayerHub playerHub;

    public NavigationActions(PlayerHub playerHub) {
        this.playerHub = playerHub;
    }
}
