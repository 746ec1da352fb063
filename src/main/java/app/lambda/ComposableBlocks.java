package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login.LoginComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable bodies of the Compose login screen: kind 20 is loginContentLambda (the screen's
 * content), kind 21 loginFragmentLambda (what ComposeLoginFragment shows: that content), kind 22
 * the restart of loginContent with the flags it was called with.
 */
public final class ComposableBlocks implements Function2 {
    public final int flags;
    public final int kind;

    public ComposableBlocks(int kind) {
        this(0, kind);
    }

    public ComposableBlocks(int flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 20:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LoginComposables.loginContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 21:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LoginComposables.loginContentLambda.invoke(composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                LoginComposables.loginContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
