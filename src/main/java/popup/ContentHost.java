/*
 * Holds a registry lambda, an update queue and a state slot that starts as null and decides
 * whether anything is drawn. runSuspend wraps the given LayoutHost in a new CloseableEffect and
 * hands a lambda built from it to the queue through y_2.j. renderContent reads the state slot:
 * with no CloseableEffect it draws nothing, and with one it calls registry.j with that effect and
 * its source.
 */
package popup;

import O4.A;

import V.r0_2;
import V.s_2;

import V4.j_2;

import v5.y_2;

import x.f0_2;
import x.h0_2;

public final class ContentHost implements ContentEffect {
    public final d0.d_2 registry;
    public final h0_2 updateQueue;
    public final V.h0_2 contentState;

    public ContentHost(d0.d_2 composableLambda) {
        this.registry = composableLambda;
        this.updateQueue = new h0_2();
        this.contentState = V.b_2.v(null);
    }

    @Override
    public final Object runSuspend(LayoutHost layoutHost, j_2 continuation) {
        CloseableEffect closeableEffect = new CloseableEffect(layoutHost);
        O.f_2 collectLambda = new O.f_2(this, closeableEffect, null, 1);
        h0_2 updateQueue2 = this.updateQueue;
        updateQueue2.getClass();
        Object result = y_2.j(new f0_2(updateQueue2, collectLambda, null), continuation);
        // The suspension marker is returned unchanged so the caller can resume later; any other
        // outcome returns A.a.
        if (result == U4.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return A.a;
    }

    public final void renderContent(e5.a_2 supplier, s_2 sessionUtils, int changed) {
        sessionUtils.b0(723898654);
        // For example, with changed 6 and f returning true, dirty is 38, so dirty & 19 is 2, not
        // 18.
        int dirty = (sessionUtils.f(this) ? 32 : 16) | changed;
        if (sessionUtils.R(dirty & 1, (dirty & 19) != 18)) {
            CloseableEffect closeableEffect = (CloseableEffect) this.contentState.getValue();
            if (closeableEffect == null) {
                r0_2 scope = sessionUtils.t();
                if (scope != null) {
                    // With nothing to draw, a kind 0 lambda is registered and the method returns
                    // early, skipping the kind 1 registration at the end.
                    scope.d = new ContentLambda(this, supplier, changed, 0);
                    return;
                }
                return;
            }
            this.registry.j(closeableEffect, closeableEffect.source, supplier, sessionUtils, 384);
        } else {
            sessionUtils.U();
        }
        r0_2 scope2 = sessionUtils.t();
        if (scope2 != null) {
            scope2.d = new ContentLambda(this, supplier, changed, 1);
        }
    }
}
