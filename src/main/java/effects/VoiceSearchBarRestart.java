/*
 * Compose calls this with the Composer and an int when the bar's scope is invalidated; the int is
 * ignored.
 */
package effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.speech.SpeechSearchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of SpeechSearchKt.VoiceSearchBar: re-runs it with the same arguments. */
public final class VoiceSearchBarRestart implements Function2 {
    public final Function1 onQueryChange;
    public final Function0 onQuerySubmit;
    public final Modifier modifier;
    public final int changed;

    public VoiceSearchBarRestart(Function1 onQueryChange, Function0 onQuerySubmit, Modifier modifier, int changed) {
        this.onQueryChange = onQueryChange;
        this.onQuerySubmit = onQuerySubmit;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting the lowest changed bit makes the restarted call run rather than skip, and
        // updateChangedFlags adjusts the other argument bits for a call made from the restart.
        SpeechSearchKt.VoiceSearchBar(onQueryChange, onQuerySubmit, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
