package player.overlay;

/**
 * Snapshot of overlay visibility plus its toggle, show and hide actions. equals compares all four,
 * so new action instances make two states unequal even with the same visible flag.
 */
public final class PlayerOverlayVisibilityState {
    public final boolean visible;
    public final e5.a_2 toggle;
    public final e5.a_2 show;
    public final e5.a_2 hide;

    public PlayerOverlayVisibilityState(boolean visible, e5.a_2 toggle, e5.a_2 show, e5.a_2 hide) {
        this.visible = visible;
        this.toggle = toggle;
        this.show = show;
        this.hide = hide;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerOverlayVisibilityState)) {
            return false;
        }
        PlayerOverlayVisibilityState playerOverlayVisibilityState = (PlayerOverlayVisibilityState) other;
        if (this.visible == playerOverlayVisibilityState.visible && f5.j_2.a(this.toggle, playerOverlayVisibilityState.toggle) && f5.j_2.a(this.show, playerOverlayVisibilityState.show) && f5.j_2.a(this.hide, playerOverlayVisibilityState.hide)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds visible, toggle, show and hide with multiplier 31 in the same field order equals
        // uses. Keep the two in step when adding fields.
        return this.hide.hashCode() + ((this.show.hashCode() + ((this.toggle.hashCode() + (Boolean.hashCode(this.visible) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PlayerOverlayVisibilityState(visible=" + this.visible + ", toggle=" + this.toggle + ", show=" + this.show + ", hide=" + this.hide + ")";
    }
}
