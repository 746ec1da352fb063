/*
 * Callback that, when R does not skip it, opens one layout node whose modifier is $modifier
 * combined with a position callback, runs the given content inside it, then calls
 * ContentHost.renderContent. Two lambdas built from the shared Z_2 state are each created only
 * when sessionUtils.O returns the n_2.a marker, then stored with k0 so later passes read them back
 * instead of rebuilding them. The node's fields are written in a fixed order after d0 opens it,
 * and p(true) follows the content and renderContent.
 */
package popup;

import E0.M_2;

import G0.z_2;

import O4.A;

import V.U_2;
import V.Z_2;
import V.m0_2;
import V.n_2;
import V.s_2;

import f5.j_2;

import h0.p_2;

public final class RenderLambda implements e5.e_2 {
    public final p_2 $modifier;
    public final Z_2 $selection$delegate;
    public final d0.d_2 $content;
    public final ContentHost this$0;

    public RenderLambda(p_2 element, Z_2 composeState, d0.d_2 content, ContentHost contentHost) {
        this.$content = content;
        this.$modifier = element;
        this.$selection$delegate = composeState;
        this.this$0 = contentHost;
    }

    @Override
    public final Object g(Object composerObject, Object flags) {
        s_2 sessionUtils = (s_2) composerObject;
        int changed = ((Number) flags).intValue();
        // The second argument is true unless changed & 3 equals 2; when R returns false, U is
        // called and nothing below runs.
        if (sessionUtils.R(changed & 1, (changed & 3) != 2)) {
            Object positionCallback = sessionUtils.O();
            Z_2 composeState = this.$selection$delegate;
            U_2 emptyMarker = n_2.a;
            if (positionCallback == emptyMarker) {
                positionCallback = new B6.n_2(composeState, 11);
                sessionUtils.k0(positionCallback);
            }
            M_2 modifier = D.n_2.d(h0.c_2.k, true);
            int hashCode = Long.hashCode(sessionUtils.T);
            m0_2 composeNodeHolder = sessionUtils.l();
            p_2 composeNodeBundle = h0.a_2.c(sessionUtils, androidx.compose.ui.layout.a_2.b(this.$modifier, (e5.c_2) positionCallback));
            z_2 factory = G0.e_2.b;
            sessionUtils.d0();
            // When S is set the node is created with k(factory); otherwise n0 is called on the
            // existing one.
            if (sessionUtils.S) {
                sessionUtils.k(factory);
            } else {
                sessionUtils.n0();
            }
            V.b_2.A(sessionUtils, G0.e_2.e, modifier);
            V.b_2.A(sessionUtils, G0.e_2.d, composeNodeHolder);
            G0.d_2 hashSetter = G0.e_2.f;
            // The hash is written when S is set or the stored value differs from hashCode, so an
            // unchanged value skips the write.
            if (sessionUtils.S || !j_2.a(sessionUtils.O(), hashCode)) {
                g2.e_2.p(hashCode, sessionUtils, hashCode, hashSetter);
            }
            V.b_2.A(sessionUtils, G0.e_2.c, composeNodeBundle);
            this.$content.g(sessionUtils, 0);
            Object stateReader = sessionUtils.O();
            if (stateReader == emptyMarker) {
                stateReader = new F.j_2(composeState, 12);
                sessionUtils.k0(stateReader);
            }
            // Passing 6 as changed makes dirty 38 or 22 inside renderContent, depending on f.
            this.this$0.renderContent((e5.a_2) stateReader, sessionUtils, 6);
            sessionUtils.p(true);
        } else {
            sessionUtils.U();
        }
        return A.a;
    }
}
