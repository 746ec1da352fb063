package app.playback;

import android.content.Context;

/**
 * Panel sized 160 that shows the artwork only when loading is false and an artwork value is
 * present, and always shows a label built from trackId.
 */
public final class TrackArtworkContent implements e5.e_2 {
    public final Context context;
    public final V.Z_2 artworkState;
    public final V.Z_2 loadingState;
    public final long trackId;

    public TrackArtworkContent(long trackId, V.Z_2 loadingState, V.Z_2 artworkState, Context context) {
        this.trackId = trackId;
        this.loadingState = loadingState;
        this.artworkState = artworkState;
        this.context = context;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, the body is not run and U() is called instead.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            h0.f_2 alignment = h0.c_2.x;
            h0.m modifierCompanion = h0.m.b;
            h0.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 160);
            // The same value 6 goes to I.e_2.a for the panel and to the label's padding, so
            // changing it affects both.
            float padding = 6;
            h0.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(o3.i_2.i(sizedModifier, I.e_2.a(padding)), o0.r_2.a(o0.r_2.b, 0.9F), o0.n_2.a);
            D.x_2 policy = D.v_2.a(D.h.b, alignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            V.m0_2 locals = composer.l();
            h0.p_2 materializedModifier = h0.a_2.c(composer, backgroundModifier);
            G0.f_2.b.getClass();
            G0.z_2 nodeFactory = G0.e_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            G0.d_2 setPolicy = G0.e_2.e;
            V.b_2.A(composer, setPolicy, policy);
            G0.d_2 setLocals = G0.e_2.d;
            V.b_2.A(composer, setLocals, locals);
            G0.d_2 setCompositeKey = G0.e_2.f;
            // The composite key is written only when composer.S is set or the stored slot differs,
            // which avoids a redundant write on every pass.
            if (composer.S || !f5.j_2.a(composer.O(), compositeKey)) {
                g2.e_2.p(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G0.d_2 setModifier = G0.e_2.c;
            V.b_2.A(composer, setModifier, materializedModifier);
            // Each branch opens its own group with a distinct Z key. The p(false) after the
            // if/else must close whichever group was opened.
            if (!(Boolean) this.loadingState.getValue()) {
                composer.Z(931510752);
                h0.p_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                // Used for both the box and the image height, so the image exactly fills its box.
                float artworkHeight = 90;
                h0.p_2 boxModifier = androidx.compose.foundation.layout.c_2.g(fullWidthModifier, artworkHeight);
                E0.M_2 boxPolicy = D.n_2.d(h0.c_2.k, false);
                int boxCompositeKey = Long.hashCode(composer.T);
                V.m0_2 boxLocals = composer.l();
                h0.p_2 boxMaterializedModifier = h0.a_2.c(composer, boxModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                V.b_2.A(composer, setPolicy, boxPolicy);
                V.b_2.A(composer, setLocals, boxLocals);
                if (composer.S || !f5.j_2.a(composer.O(), boxCompositeKey)) {
                    g2.e_2.p(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                }
                V.b_2.A(composer, setModifier, boxMaterializedModifier);
                X3.k_2 artwork = (X3.k_2) this.artworkState.getValue();
                // A null artwork still opens a group, under a different key, so the p(false) below
                // has a group to close in both cases.
                if (artwork == null) {
                    composer.Z(-1061368184);
                } else {
                    composer.Z(-1061368183);
                    W5.d_2.b(Y3.l.c(artwork, this.context, 1), null, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), artworkHeight), null, E0.h.b, 0.0F, null, composer, 25008, 104);
                }
                // p(false) closes the artwork group and p(true) closes the box node started above.
                // This order must mirror the opening order.
                composer.p(false);
                composer.p(true);
            } else {
                composer.Z(927624654);
            }
            composer.p(false);
            String label = d7.f_2.a(this.trackId);
            long textColor = o0.r_2.c;
            B6.z_2.b(label, androidx.compose.foundation.layout.a_2.f(modifierCompanion, padding), textColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
            // Closes the outer panel node. It must stay last.
            composer.p(true);
        } else {
            composer.U();
        }
        return O4.A.a;
    }
}
