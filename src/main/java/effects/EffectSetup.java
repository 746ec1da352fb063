/*
 * One Function1 class serves several DisposableEffect bodies by kind, casting its five captures by
 * position. For kind 5 a fresh Listener turns the recognizer's callbacks into ListeningState
 * values written to the shared status state, while the callbacks pass texts and most statuses to
 * the search bar.
 */
package effects;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import voice.CompletedState;
import voice.ErrorState;
import voice.IdleState;
import voice.ListeningActive;
import voice.ListeningState;

/**
 * Disposable effects of the voice search, chosen by kind. 5 attaches the listener to the speech
 * recognizer: partial results go to onPartialResult and the status, the final text to onResult,
 * each status change to onStatus (an error's through the status); disposing it destroys the recognizer.
 */
public final class EffectSetup implements Function1 {
    /**
     * Untyped captures whose types depend on kind; for 5 they are the recognizer, the status
     * state, onPartialResult, onResult and onStatus, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public EffectSetup(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                SpeechRecognizer recognizer = (SpeechRecognizer) this.first;
                MutableState status = (MutableState) this.second;
                Function1 onPartialResult = (Function1) this.third;
                Function1 onResult = (Function1) this.fourth;
                Function1 onStatus = (Function1) this.fifth;
                recognizer.setRecognitionListener(new Listener(status, onPartialResult, onResult, onStatus));
                // The method reference is the DisposableEffectResult, whose single dispose method
                // calls destroy.
                return (DisposableEffectResult) recognizer::destroy;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    /** The recognizer's callbacks, turned into statuses and texts. */
    private static final class Listener implements RecognitionListener {
        private final MutableState status;
        private final Function1 onPartialResult;
        private final Function1 onResult;
        private final Function1 onStatus;

        Listener(MutableState status, Function1 onPartialResult, Function1 onResult, Function1 onStatus) {
            this.status = status;
            this.onPartialResult = onPartialResult;
            this.onResult = onResult;
            this.onStatus = onStatus;
        }

        /** Stores the status; an error status reaches onStatus from the search bar, once stored. */
        private void report(ListeningState value) {
            status.setValue(value);
            if (!(value instanceof ErrorState)) {
                onStatus.invoke(value);
            }
        }

        private static String firstText(Bundle results) {
            // A null bundle, or a missing or empty RESULTS_RECOGNITION list, yields null;
            // otherwise the first hypothesis is used.
            ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            return texts == null || texts.isEmpty() ? null : texts.get(0);
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            // Status turns active with empty text as soon as the recognizer is ready, and partial
            // results fill the text in later.
            report(new ListeningActive(""));
        }

        /**
         * Start and end of speech, level changes and audio buffers leave the status alone; only
         * ready, partial results, results and errors move it.
         */
        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            // Nothing heard is no failure: the bar just stops listening.
            if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                report(IdleState.INSTANCE);
            } else {
                // The flag is true only for the permissions error, so ErrorState can tell it apart
                // from every other error code.
                report(new ErrorState(error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS));
            }
        }

        @Override
        public void onResults(Bundle results) {
            String text = firstText(results);
            // Completed is reported before onResult and Idle after it, so onStatus sees Completed
            // then Idle even when no text came back.
            report(CompletedState.INSTANCE);
            if (text != null) {
                onResult.invoke(text);
            }
            report(IdleState.INSTANCE);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            String text = firstText(partialResults);
            if (text != null) {
                // Partial text goes into status directly, not through report, so onStatus is not
                // called for each partial; a missing partial leaves the status untouched.
                status.setValue(new ListeningActive(text));
                onPartialResult.invoke(text);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
