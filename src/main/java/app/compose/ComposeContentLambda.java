/*
 * Holds what one composable content block needs and, when invoked, wraps it in an inner lambda
 * that the stored d0.d_2 then renders. The constructor only copies its eighteen arguments. g
 * forwards every one of them except composer into ComposeInnerLambda, so adding an argument means
 * changing both classes.
 */
package app.compose;

public final class ComposeContentLambda implements e5.e_2 {
    /**
     * Not the composer that g receives: this is the stored content object, and its e method is
     * handed the wrapped inner lambda.
     */
    public final d0.d_2 composer;
    public final TextLayoutState viewModel;
    public final R0.M_2 density;
    public final int minLines;
    public final int maxLines;
    public final LoadedState loadedState;
    public final W0.u_2 settings;
    public final A1.h support;
    public final h0.p_2 firstModifier;
    public final h0.p_2 secondModifier;
    public final h0.p_2 thirdModifier;
    public final h0.p_2 fourthModifier;
    public final H.b_2 theme;
    public final U.f0_2 reloadable;
    public final boolean enabled;
    public final e5.c_2 action;
    public final A1.t_2 labels;
    public final d1.c_2 locale;

    public ComposeContentLambda(d0.d_2 composer, TextLayoutState viewModel, R0.M_2 density, int minLines, int maxLines, LoadedState loadedState, W0.u_2 settings, A1.h support, h0.p_2 firstModifier, h0.p_2 secondModifier, h0.p_2 thirdModifier, h0.p_2 fourthModifier, H.b_2 theme, U.f0_2 reloadable, boolean enabled, e5.c_2 action, A1.t_2 labels, d1.c_2 locale) {
        this.composer = composer;
        this.viewModel = viewModel;
        this.density = density;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.loadedState = loadedState;
        this.settings = settings;
        this.support = support;
        this.firstModifier = firstModifier;
        this.secondModifier = secondModifier;
        this.thirdModifier = thirdModifier;
        this.fourthModifier = fourthModifier;
        this.theme = theme;
        this.reloadable = reloadable;
        this.enabled = enabled;
        this.action = action;
        this.labels = labels;
        this.locale = locale;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // This local shadows the field of the same name; below, this.composer is the stored d0.d_2
        // and the bare name is this V.s_2 argument.
        V.s_2 composer = (V.s_2) obj;
        int changed = ((Number) obj2).intValue();
        // The low bit and the (changed & 3) != 2 test on the incoming flags pick the branch; when
        // R returns false only U() is called and nothing is built.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // The inner lambda is rebuilt on each accepted call from the current field values and
            // tagged with a fixed key before it is passed on.
            d0.d_2 content = d0.i_2.d(-44346382, new ComposeInnerLambda(this.viewModel, this.density, this.minLines, this.maxLines, this.loadedState, this.settings, this.support, this.firstModifier, this.secondModifier, this.thirdModifier, this.fourthModifier, this.theme, this.reloadable, this.enabled, this.action, this.labels, this.locale), composer);
            Integer flags = 6;
            this.composer.e(content, composer, flags);
        } else {
            composer.U();
        }
        return O4.A.a;
    }
}
