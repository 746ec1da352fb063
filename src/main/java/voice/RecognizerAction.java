package voice;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ends listening, by kind: 0 is Back while listening (the recognition is cancelled), 1 stops
 * listening (what was heard so far is still recognised). Either way the status returns to Idle.
 */
public final class RecognizerAction implements Function0 {
    public final SpeechRecognizer recognizer;
    public final MutableState status;
    public final int kind;

    public RecognizerAction(SpeechRecognizer recognizer, MutableState status, int kind) {
        this.recognizer = recognizer;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                recognizer.cancel();
                break;
            case 1:
                recognizer.stopListening();
                break;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
        status.setValue(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
