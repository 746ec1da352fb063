/*
 * Keeps an embedded fragment's saved state inside rememberSaveable, so it is saved and restored
 * together with the composition's own saved state.
 */
package app.fragmentstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.fragment.app.Fragment;
import app.fragmentholder.EmbeddedFragmentState;
import kotlin.jvm.functions.Function0;

/** Remembers an {@link EmbeddedFragmentState}, saved with the composition's saved state. */
public final class FragmentStateKeeper {
    /**
     * Saves only the held Fragment.SavedState, which may be null; restoring wraps it in a new
     * mutable state with structural equality.
     */
    private static final Saver<EmbeddedFragmentState, Fragment.SavedState> SAVER = SaverKt.Saver(
            (scope, state) -> state.getSavedState().getValue(),
            saved -> new EmbeddedFragmentState(SnapshotStateKt.mutableStateOf(saved, SnapshotStateKt.structuralEqualityPolicy())));
    private static final Function0<EmbeddedFragmentState> INIT =
            () -> new EmbeddedFragmentState(SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));

    private FragmentStateKeeper() {
    }

    /**
     * No inputs are passed, so a key change never resets the holder; INIT creates it only when
     * nothing was saved.
     */
    public static EmbeddedFragmentState remember(Composer composer) {
        return RememberSaveableKt.rememberSaveable(new Object[0], SAVER, (String) null, INIT, composer, 0, 4);
    }
}
