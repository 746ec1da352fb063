package app.catalog;

import app.navigation.NavigationComponents;
import app.navigation.ScreenArgs;

/**
 * Composable body selected by kind. Kind 0 wraps a kind-1 instance that carries the same
 * navigators and scope.
 */
public final class ComposeContent implements e5.e_2 {
    public final H0.r_2 navigatorA;
    public final H0.r_2 navigatorB;
    public final ScreenArgs scope;
    public final int kind;

    public ComposeContent(final H0.r_2 navigator, final H0.r_2 other, final ScreenArgs scope, final int kind) {
        this.kind = kind;
        this.navigatorA = navigator;
        this.navigatorB = other;
        this.scope = scope;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final V.s_2 composer = (V.s_2) o;
                final int changed = (Integer) o2;
                // When R returns false, the body is skipped through U and nothing is emitted.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    G7.c_2.b(null, null, null, d0.i_2.d(-661509049, new ComposeContent(this.navigatorA, this.navigatorB, this.scope, 1), composer), composer, 3072, 7);
                }
                else {
                    composer.U();
                }
                return O4.A.a;
            }
            default: {
                final V.s_2 composer2 = (V.s_2) o;
                final int changed = (Integer) o2;
                if (composer2.R(changed & 1, (changed & 3) != 2)) {
                    final H0.r_2 navigatorA = this.navigatorA;
                    final boolean changedA = composer2.f(navigatorA);
                    final H0.r_2 navigatorB = this.navigatorB;
                    final boolean changedAny = changedA | composer2.f(navigatorB);
                    Object remembered = composer2.O();
                    // The key handler is rebuilt only when either navigator changed or nothing is
                    // remembered yet. Otherwise the stored handler is reused across
                    // recompositions.
                    if (changedAny || remembered == V.n_2.a) {
                        remembered = new J.I_2(navigatorA, navigatorB, 5);
                        composer2.k0(remembered);
                    }
                    final e5.c_2 keyHandler = (e5.c_2) remembered;
                    final h0.p_2 modifier = androidx.compose.ui.input.key.a_2.b(h0.m.b, keyHandler);
                    final E0.M_2 measurePolicy = D.n_2.d(h0.c_2.k, false);
                    final int hashCode = Long.hashCode(composer2.T);
                    final V.m0_2 localMap = composer2.l();
                    final h0.p_2 materialized = h0.a_2.c(composer2, modifier);
                    G0.f_2.b.getClass();
                    final G0.z_2 nodeFactory = G0.e_2.b;
                    // Begins a layout node. It is created when S is set and reused otherwise. Its
                    // policy, locals, hash and modifier are then set before the destination screen
                    // is composed inside, and p(true) closes the node.
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    }
                    else {
                        composer2.n0();
                    }
                    V.b_2.A(composer2, G0.e_2.e, measurePolicy);
                    V.b_2.A(composer2, G0.e_2.d, localMap);
                    final G0.d_2 setKeyHash = G0.e_2.f;
                    // The hash key is written only when inserting or when the stored value differs
                    // from the current one.
                    if (composer2.S || !f5.j_2.a(composer2.O(), hashCode)) {
                        g2.e_2.p(hashCode, composer2, hashCode, setKeyHash);
                    }
                    V.b_2.A(composer2, G0.e_2.c, materialized);
                    NavigationComponents.destinationScreen(this.scope, composer2, 0);
                    composer2.p(true);
                }
                else {
                    composer2.U();
                }
                return O4.A.a;
            }
        }
    }
}
