/*
 * Implements a one-argument Kotlin function whose behaviour is picked by the kind number given at
 * construction, with state as the object it acts on. Kind 4 receives a FocusState and casts state
 * to VoiceSearchState.
 */
package runtime;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import voice.ListeningActive;
import voicestate.VoiceSearchState;

/**
 * Focus callbacks over a state, chosen by kind. 4 is the voice button's: when it loses focus while
 * listening, listening stops.
 */
public final class StateLambda implements Function1 {
    public final int kind;
    public final Object state;

    public StateLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 4: {
                FocusState focusState = (FocusState) obj;
                VoiceSearchState voiceState = (VoiceSearchState) this.state;
                // Gaining focus, or losing it while not listening, does nothing.
                if (!focusState.isFocused() && voiceState.status instanceof ListeningActive) {
                    voiceState.stopListening.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                // A bad kind is reported on the first call, not at construction.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
