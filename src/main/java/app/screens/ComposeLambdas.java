package app.screens;

import androidx.compose.runtime.Composer;

import app.home.HomeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the screens, one kind each, run by a ComposableLambdaImpl. Kind 12 is the
 * home screen (HomeUtils.homeContent): the navigation bar above the home rows of a
 * CardBrowseFragment.
 */
public final class ComposeLambdas implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public ComposeLambdas(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (this.kind) {
            case 12: {
                int flags = changed.intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    HomeScreen.homeScreen(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
