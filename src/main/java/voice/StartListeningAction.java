package voice;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts voice search: without a recognizer the status becomes Unavailable; without the
 * microphone permission it is requested (its answer starts listening or reports the denial);
 * otherwise listening starts at once.
 */
public final class StartListeningAction implements Function0 {
    public final boolean available;
    public final PermissionState permissionState;
    public final Context context;
    public final SpeechRecognizer recognizer;
    public final Function1 onPartialResult;
    public final MutableState started;
    public final MutableState status;
    public final Function1 onStatus;

    public StartListeningAction(boolean available, PermissionState permissionState, Context context, SpeechRecognizer recognizer, Function1 onPartialResult, MutableState started, MutableState status, Function1 onStatus) {
        this.available = available;
        this.permissionState = permissionState;
        this.context = context;
        this.recognizer = recognizer;
        this.onPartialResult = onPartialResult;
        this.started = started;
        this.status = status;
        this.onStatus = onStatus;
    }

    @Override
    public final Object invoke() {
        if (!available) {
            status.setValue(UnavailableState.INSTANCE);
            onStatus.invoke(UnavailableState.INSTANCE);
        } else if (PermissionsUtilKt.isGranted(permissionState.getStatus())) {
            started.setValue(Boolean.TRUE);
            status.setValue(new ListeningActive(""));
            SpeechHelper.startListening(context, recognizer, onPartialResult);
        } else {
            permissionState.launchPermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
