/*
 * Wraps a kind and an untyped state as a no-argument Kotlin function, so one class can serve
 * several click handlers; invoke casts the state to the type its kind expects.
 */
package clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import voice.ListeningActive;
import voicestate.VoiceSearchState;

/** Click actions over a state, chosen by kind. 1 is the voice button's: it toggles listening. */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Object state;

    public ClickAction(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                VoiceSearchState voiceState = (VoiceSearchState) this.state;
                // Listening is judged by the status type alone: a press while active stops, and a
                // press on any other status starts.
                if (voiceState.status instanceof ListeningActive) {
                    voiceState.stopListening.invoke();
                } else {
                    voiceState.startListening.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                // An unknown kind fails only when clicked, not when the action is built.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
