package app.login;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.fonts.DataStringUtils;
import app.lambda.ComposableBlocks;
import app.media.detail.PreferenceDecoder;
import app.media.session.DrawableFactory;
import app.ui.helpers.UiUtils;

import D.v_2;

import E0.M_2;

import G0.z_2;

import V.m0_2;
import V.r0_2;
import V.s_2;

import h0.m;
import h0.p_2;

import kotlin.jvm.internal.Intrinsics;

import o0.E_2;
import o0.n_2;

/**
 * Composable content for the login screen: a colored background box holding a column with one
 * clickable box.
 */
public abstract class LoginComposables
{

    /**
     * Both holders are created once and shared; ComposeLoginFragment builds its view from
     * loginFragmentLambda.
     */
    public static final d0.d_2 loginContentLambda = new d0.d_2(430848451, new ComposableBlocks(20), false);
    public static final d0.d_2 loginFragmentLambda = new d0.d_2(-778274991, new ComposableBlocks(21), false);

    public static final void loginContent(int i, s_2 composer)
    {
        composer.b0(750377325);
        // When this check fails, the else branch calls U() and emits no nodes, but the scope below
        // is still handled.
        if (composer.R(i & 1, i != 0))
        {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Resources resources = (Resources) composer.j(AndroidCompositionLocals_androidKt.c);
            Resources.Theme theme = context.getTheme();
            ThreadLocal threadLocal = s1.j_2.a;
            // The background color is read from a resource through the context's current theme.
            long color = n_2.c(resources.getColor(2131099832, theme));
            E_2 shape = n_2.a;
            m modifierCompanion = m.b;
            p_2 background = androidx.compose.foundation.a_2.b(modifierCompanion, color, shape);
            M_2 boxPolicy = D.n_2.d(h0.c_2.k, false);
            int boxHash = Long.hashCode(composer.T);
            m0_2 boxLocals = composer.l();
            p_2 boxModifier = h0.a_2.c(composer, background);
            G0.f_2.b.getClass();
            z_2 nodeFactory = G0.e_2.b;
            // Outer box node
            composer.d0();
            if (composer.S)
            {
                composer.k(nodeFactory);
            } else
            {
                composer.n0();
            }
            // The same setters are used for both nodes, in the same order: policy, locals, hash,
            // then modifier.
            G0.d_2 setPolicy = G0.e_2.e;
            V.b_2.A(composer, setPolicy, boxPolicy);
            G0.d_2 setLocals = G0.e_2.d;
            V.b_2.A(composer, setLocals, boxLocals);
            G0.d_2 setHash = G0.e_2.f;
            // The hash is only rewritten when S is set or the stored value differs from boxHash.
            if (composer.S || !Intrinsics.areEqual(composer.O(), boxHash))
            {
                DataStringUtils.update(boxHash, composer, boxHash, setHash);
            }
            G0.d_2 setModifier = G0.e_2.c;
            V.b_2.A(composer, setModifier, boxModifier);
            h0.f_2 horizontal = h0.c_2.x;
            D.d_2 vertical = D.h.c;
            FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
            D.x_2 columnPolicy = v_2.a(vertical, horizontal, composer, 54);
            int columnHash = Long.hashCode(composer.T);
            m0_2 columnLocals = composer.l();
            p_2 columnModifier = h0.a_2.c(composer, fillSize);
            // Inner column node
            composer.d0();
            if (composer.S)
            {
                composer.k(nodeFactory);
            } else
            {
                composer.n0();
            }
            V.b_2.A(composer, setPolicy, columnPolicy);
            V.b_2.A(composer, setLocals, columnLocals);
            if (composer.S || !Intrinsics.areEqual(composer.O(), columnHash))
            {
                DataStringUtils.update(columnHash, composer, columnHash, setHash);
            }
            V.b_2.A(composer, setModifier, columnModifier);
            // The clickable box gets a vector painter and a string, both loaded from resources
            // through the same composer.
            UiUtils.clickableBox(PreferenceDecoder.loadVectorPainter(2131230815, composer), DrawableFactory.loadStringResource(2131886118, composer),
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.m(modifierCompanion, 400), 1.0F),
                    null, null, 0.0F, null, composer, 384, 120);
            // There are two p(true) calls, one for each of the two d0() calls above; adding or
            // removing a node must keep them paired.
            composer.p(true);
            composer.p(true);
        } else
        {
            composer.U();
        }
        r0_2 scope = composer.t();
        if (scope != null)
        {
            // The scope gets a new ComposableBlocks built from the same i this call received.
            scope.d = new ComposableBlocks(i, 22);
        }
    }
}
