package app.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;

import app.fragmentholder.EmbeddedFragmentState;
import app.fragmenthost.FragmentHost;
import app.fragmentstate.FragmentStateKeeper;
import app.home.CardBrowseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the screens, one kind each, run by a ComposableLambdaImpl. Kind 12 is the
 * home screen (HomeUtils.homeContent): the home rows of a CardBrowseFragment filling the screen.
 */
public final class ComposeLambdas implements Function2<Composer, Integer, Unit> {
    private static final Function1<Fragment, Unit> NO_UPDATE = fragment -> Unit.INSTANCE;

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
                    EmbeddedFragmentState state = FragmentStateKeeper.remember(composer);
                    FragmentHost.embed(CardBrowseFragment.class, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), state, NO_UPDATE, composer, 0);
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
