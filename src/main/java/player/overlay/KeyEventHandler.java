/*
 * Turns key events into overlay visibility changes through a PlayerOverlayVisibilityState, with
 * kind choosing the policy. Kind 0 calls show only when the overlay is already visible and never
 * consumes the event. Any other kind sorts the event into an OverlayVisibilityMode, then runs hide
 * or show and returns true so the event is consumed, or returns false to let it pass on.
 */
package player.overlay;

import android.view.KeyEvent;

public final class KeyEventHandler implements e5.c_2 {
    /**
     * 0 selects the visible-only show handler, and any other value selects the hide/show
     * classifier.
     */
    public final int kind;
    public final PlayerOverlayVisibilityState state;

    public KeyEventHandler(PlayerOverlayVisibilityState playerOverlayVisibilityState, int kind) {
        this.kind = kind;
        this.state = playerOverlayVisibilityState;
    }

    @Override
    public final Object b(Object event) {
        OverlayVisibilityMode overlayVisibilityMode;
        switch (this.kind) {
            case 0:
                f5.j_2.e(((y0.b_2) event).a, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
                PlayerOverlayVisibilityState playerOverlayVisibilityState = this.state;
                // Show is called on every key while visible, and returning false still lets other
                // handlers see the key.
                if (playerOverlayVisibilityState.visible) {
                    playerOverlayVisibilityState.show.a();
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent = ((y0.b_2) event).a;
                f5.j_2.e(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
                // Compares the converted key code with y0.a_2.a. isSystem comes straight from the
                // platform KeyEvent.
                boolean isHideKey = y0.a_2.a(g2.c_2.a(keyEvent.getKeyCode()), y0.a_2.a);
                boolean isSystem = keyEvent.isSystem();
                PlayerOverlayVisibilityState playerOverlayVisibilityState2 = this.state;
                boolean visible = playerOverlayVisibilityState2.visible;
                // Hide on the hide key while visible, show on non-system keys while hidden, else pass the event on.
                if (isHideKey && visible) {
                    overlayVisibilityMode = OverlayVisibilityMode.Hide;
                } else if (!isSystem && !visible) {
                    overlayVisibilityMode = OverlayVisibilityMode.Show;
                } else {
                    overlayVisibilityMode = OverlayVisibilityMode.PassThrough;
                }
                // Ordinals follow declaration order in OverlayVisibilityMode (0 Hide, 1 Show, 2
                // PassThrough), so reordering the enum changes behaviour here. Example: a hidden
                // overlay and a non-system key give Show, ordinal 1, so show runs and the result
                // is true.
                int ordinal = overlayVisibilityMode.ordinal();
                if (ordinal == 0) {
                    playerOverlayVisibilityState2.hide.a();
                    return Boolean.TRUE;
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new D3.c_2();
                    }
                    return Boolean.FALSE;
                }
                playerOverlayVisibilityState2.show.a();
                return Boolean.TRUE;
        }
    }
}
