/*
 * Renders one of two overlay panels inside an animated-visibility scope, chosen by kind. Both
 * branches build the same modifier chain: fractions 1.0 and one third, a background brush made
 * from two colours, then Insets.overlayPadding. Kind 0 puts the colour from r_2.a(r_2.b, 0.8F)
 * first and aligns with h0.c_2.k. Any other kind swaps the colours, aligns with h0.c_2.r and
 * routes the content through G7.c_2.b. Each branch then emits one layout node and draws the
 * content inside it.
 */
package player.overlay;

import D.n_2;

import E0.M_2;

import G0.z_2;

import O4.A;

import V.m0_2;
import V.s_2;

import app.ui.tasks.Insets;

import h0.m;
import h0.p_2;

import o0.r_2;

import u.x_2;

public final class AnimatedOverlayContent implements e5.f_2 {
    /**
     * Selects the branch: 0 for the first, any other value for the second.
     */
    public final int kind;
    public final e5.e_2 content;

    public AnimatedOverlayContent(int kind, e5.e_2 content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Receives the scope, the composer and the change flags. Casting changedArg to Integer throws
     * on a null or non-Integer value before anything is emitted. Both branches return A.a.
     */
    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        A unit = A.a;
        m modifier = m.b;
        e5.e_2 function = this.content;
        switch (i) {
            case 0:
                x_2 animatedVisibilityScope = (x_2) scopeArg;
                s_2 composer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                f5.j_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                // Colour order is the only difference in the brush between the branches: here
                // index 0 is the 0.8-adjusted r_2.b and index 1 is r_2.f.
                r_2[] colorArr = new r_2[2];
                long dimmed = r_2.a(r_2.b, 0.8F);
                colorArr[0] = new r_2(dimmed);
                colorArr[1] = new r_2(r_2.f);
                p_2 overlayModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0.33333334F), Z0.k_2.w(W5.l.X(colorArr))), Insets.overlayPadding);
                M_2 measurePolicy = n_2.d(h0.c_2.k, false);
                // The key hash is taken before d0 starts the node, and it is compared and possibly
                // written below.
                int hashCode = Long.hashCode(composer.T);
                m0_2 localMap = composer.l();
                p_2 materializedModifier = h0.a_2.c(composer, overlayModifier);
                G0.f_2.b.getClass();
                z_2 nodeFactory = G0.e_2.b;
                // d0 opens the node and p(true) at the end closes it. Every property write and the
                // content call sit between the two, so keep that pairing when adding steps.
                composer.d0();
                // Whether the factory is passed to k or n0 is called, both paths fall through to
                // the same property writes below.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                V.b_2.A(composer, G0.e_2.e, measurePolicy);
                V.b_2.A(composer, G0.e_2.d, localMap);
                G0.d_2 setKeyHash = G0.e_2.f;
                // The key hash is written only when S is set or when the value from O() differs
                // from hashCode, so an equal stored value skips the write.
                if (composer.S || !f5.j_2.a(composer.O(), Integer.valueOf(hashCode))) {
                    g2.e_2.p(hashCode, composer, hashCode, setKeyHash);
                }
                // The modifier is applied after the measure policy, locals and key hash, and just
                // before the content is emitted into the node.
                V.b_2.A(composer, G0.e_2.c, materializedModifier);
                function.g(composer, 0);
                composer.p(true);
                return unit;
            default:
                x_2 animatedVisibilityScope2 = (x_2) scopeArg;
                s_2 composer2 = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                f5.j_2.e(animatedVisibilityScope2, "$this$AnimatedVisibility");
                h0.h alignment = h0.c_2.r;
                r_2[] colorArr2 = new r_2[2];
                colorArr2[0] = new r_2(r_2.f);
                colorArr2[1] = new r_2(r_2.a(r_2.b, 0.8F));
                p_2 overlayModifier2 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0.33333334F), Z0.k_2.w(W5.l.X(colorArr2))), Insets.overlayPadding);
                M_2 measurePolicy2 = n_2.d(alignment, false);
                int hashCode2 = Long.hashCode(composer2.T);
                m0_2 localMap2 = composer2.l();
                p_2 materializedModifier2 = h0.a_2.c(composer2, overlayModifier2);
                G0.f_2.b.getClass();
                z_2 nodeFactory2 = G0.e_2.b;
                composer2.d0();
                if (composer2.S) {
                    composer2.k(nodeFactory2);
                } else {
                    composer2.n0();
                }
                V.b_2.A(composer2, G0.e_2.e, measurePolicy2);
                V.b_2.A(composer2, G0.e_2.d, localMap2);
                G0.d_2 setKeyHash2 = G0.e_2.f;
                if (composer2.S || !f5.j_2.a(composer2.O(), Integer.valueOf(hashCode2))) {
                    g2.e_2.p(hashCode2, composer2, hashCode2, setKeyHash2);
                }
                V.b_2.A(composer2, G0.e_2.c, materializedModifier2);
                // Unlike branch 0, the content is wrapped in SavedListLambda kind 0, which checks
                // the change flags before calling it. The wrapped content is handed to G7.c_2.b
                // with a colour computed from the composer's B6.d_2.a value and r_2.f, using flags
                // 3072 and 6.
                G7.c_2.b(B6.c_2.a((B6.c_2) composer2.j(B6.d_2.a), r_2.f), null, null, d0.i_2.d(-119156981, new SavedListLambda(0, function), composer2), composer2, 3072, 6);
                composer2.p(true);
                return unit;
        }
    }
}
