/*
 * Two-argument suspend block that releases the captured Player when run. f makes a copy for a new
 * continuation, g builds a copy through f and runs o on it at once, and o releases the player and
 * returns O4.A.a.
 */
package app.playback;

import app.player.Player;

public final class PlayerReleaseAction extends V4.j_2 implements e5.e_2 {
    public final Player player;

    public PlayerReleaseAction(Player player, T4.c_2 continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        return new PlayerReleaseAction(this.player, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        v5.w_2 scope = (v5.w_2) obj;
        PlayerReleaseAction action = (PlayerReleaseAction) f((T4.c_2) obj2, scope);
        O4.A unit = O4.A.a;
        action.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        O4.a_2.f(obj);
        this.player.release();
        return O4.A.a;
    }
}
