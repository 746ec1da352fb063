/*
 * Immutable snapshot of overlay visibility: the visible flag plus three callbacks. KeyEventHandler
 * reads visible and calls show or hide through it.
 */
package player.overlay;

public final class PlayerOverlayVisibilityState {
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 toggle;
    public final kotlin.jvm.functions.Function0 show;
    public final kotlin.jvm.functions.Function0 hide;

    public PlayerOverlayVisibilityState(boolean visible, kotlin.jvm.functions.Function0 toggle, kotlin.jvm.functions.Function0 show, kotlin.jvm.functions.Function0 hide) {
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
        // Callbacks are compared with areEqual, so two states are equal only when the visible
        // flags match and each callback pair is equal by equals. A null callback counts as equal
        // only to null.
        if (this.visible == playerOverlayVisibilityState.visible && kotlin.jvm.internal.Intrinsics.areEqual(this.toggle, playerOverlayVisibilityState.toggle) && kotlin.jvm.internal.Intrinsics.areEqual(this.show, playerOverlayVisibilityState.show) && kotlin.jvm.internal.Intrinsics.areEqual(this.hide, playerOverlayVisibilityState.hide)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equals ((visible*31 + toggle)*31 + show)*31 + hide, with visible hashed as 1231 for true
        // or 1237 for false. Unlike equals, this throws NullPointerException if any callback is
        // null.
        return this.hide.hashCode() + ((this.show.hashCode() + ((this.toggle.hashCode() + (Boolean.hashCode(this.visible) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PlayerOverlayVisibilityState(visible=" + this.visible + ", toggle=" + this.toggle + ", show=" + this.show + ", hide=" + this.hide + ")";
    }
}
