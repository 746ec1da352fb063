// Left out of the build: three variants of DetailLoader moved here unchanged from DetailLoader.java.
// Variant 2 repeats kotlinx.serialization's JsonElementMarker (its isOptional/nullable read of a
// descriptor element); the focus-change variant (any other value) repeats Compose foundation's
// FocusableNode onFocusEvent; variant 3 is a function reference to the private suspend function
// QuicksilverSeasonFragment.loadSeasonEpisodes, which its Kotlin class calls directly. No built
// class creates any of them.
package app.home;

/**
 * g reads its two arguments and this.l_2 as different types depending on this.variant, so each
 * caller must pass arguments that match the variant the object was built with, or a cast fails
 * with ClassCastException.
 */
public final class DetailLoaderCases {
    public final Object g(Object p0, Object p1) {
        switch (this.variant) {
            case 2: {
                H5.g_2 descriptor = (H5.g_2) p0;
                int index = ((Number) p1).intValue();
                f5.j_2.e(descriptor, "p0");
                L5.o_2 marker = (L5.o_2) this.l_2;
                // Short-circuit evaluation means j(index).h() is only called when k(index) is
                // false. The result is written to marker.b as well as returned, so the marker
                // keeps the last answer.
                boolean unmarkedNull = !descriptor.k(index) && descriptor.j(index).h();
                marker.b = unmarkedNull;
                return Boolean.valueOf(unmarkedNull);
            }
            case 3:
                // Forwards both arguments unchanged, with this.l_2 as the fragment, and returns
                // whatever that call returns.
                return QuicksilverSeasonFragment.loadSeasonEpisodes((QuicksilverSeasonFragment) this.l_2, (SessionState) p0, (T4.c_2) p1);
            default: {
                m0.x_2 previousState = (m0.x_2) p0;
                m0.x_2 currentState = (m0.x_2) p1;
                x.P_2 playbackController = (x.P_2) this.l_2;
                // Nothing changes unless the controller's x_3 is set and b() differs between the
                // previous and current state. A repeated event with the same focus leaves every
                // field as it was and still returns O4.A.a.
                if (playbackController.x_3) {
                    boolean focused = currentState.b();
                    if (focused != previousState.b()) {
                        e5.c_2 listener = playbackController.B;
                        if (listener != null) {
                            listener.b(focused);
                        }
                        // On gaining focus, the pin found in ref.k after G0.j_2.q runs is kept in
                        // D, so the losing branch can release it with b(). If ref.k is null, D
                        // stays null.
                        if (focused) {
                            v5.y_2.y(playbackController.u0(), null, null, new x.O_2(playbackController, null), 3);
                            f5.t_2 ref = new f5.t_2();
                            G0.j_2.q(playbackController, new g0.b_2(ref, playbackController, 5));
                            G.E_2 lazyItemPin = (G.E_2) ref.k;
                            if (lazyItemPin != null) {
                                lazyItemPin.a();
                            }
                            playbackController.D = lazyItemPin;
                            G0.h0_2 hostFragment = playbackController.E;
                            if (hostFragment != null && hostFragment.P0().x_3) {
                                x.Q_2 sessionHost = playbackController.K0();
                                if (sessionHost != null) {
                                    sessionHost.G0(playbackController.E);
                                }
                            }
                        } else {
                            // Losing focus releases the pin taken on gaining focus and clears D,
                            // so a later loss cannot release the same pin twice. Then G0(null) is
                            // sent to the session host.
                            G.E_2 lazyItemPin2 = playbackController.D;
                            if (lazyItemPin2 != null) {
                                lazyItemPin2.b();
                            }
                            playbackController.D = null;
                            x.Q_2 sessionHost2 = playbackController.K0();
                            if (sessionHost2 != null) {
                                sessionHost2.G0(null);
                            }
                        }
                        G0.j_2.m(playbackController);
                        B.i_2 lifecycle = playbackController.A;
                        if (lifecycle != null) {
                            if (focused) {
                                // An interaction still held in C is ended with a B.c_2 wrapping it
                                // before a new B.b_2 is emitted and stored, so C holds at most one
                                // begun interaction. With no lifecycle in A, nothing is emitted
                                // and C keeps its value.
                                B.b_2 interaction = playbackController.C;
                                if (interaction != null) {
                                    playbackController.J0(lifecycle, new B.c_2(interaction));
                                    playbackController.C = null;
                                }
                                B.b_2 newInteraction = new B.b_2();
                                playbackController.J0(lifecycle, newInteraction);
                                playbackController.C = newInteraction;
                            } else {
                                B.b_2 interaction2 = playbackController.C;
                                if (interaction2 != null) {
                                    playbackController.J0(lifecycle, new B.c_2(interaction2));
                                    playbackController.C = null;
                                }
                            }
                        }
                    }
                }
                return O4.A.a;
            }
        }
    }
}
