package app.dispatch;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import voice.ErrorState;
import voice.SpeechHelper;
import android.content.Context;
import android.speech.SpeechRecognizer;

public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        switch (kind) {
            case 4: {
                Context context = (Context) this.first;
                SpeechRecognizer recognizer = (SpeechRecognizer) this.second;
                Function1 onResult = (Function1) this.third;
                MutableState errorState = (MutableState) this.fourth;
                // arg is a Boolean: true starts listening, and false stores an ErrorState instead.
                if ((Boolean) arg) {
                    SpeechHelper.startListening(context, recognizer, onResult);
                } else {
                    errorState.setValue(new ErrorState(true));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
