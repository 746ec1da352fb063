/*
 * Answers inside a Compose composition whether speech recognition is available. It asks
 * SpeechRecognizer only on the first run or when the context changes, and otherwise returns the
 * value kept in the composer's slot.
 */
package recognition;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.Composer;

/** Whether the device can recognise speech, remembered per context. */
public final class SpeechAvailability {
    private SpeechAvailability() {
    }

    public static boolean rememberIsAvailable(Context context, Composer composer, int changed) {
        boolean contextChanged = composer.changed(context);
        Object remembered = composer.rememberedValue();
        // Empty means this slot has never been written, which is the first composition.
        if (contextChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = SpeechRecognizer.isRecognitionAvailable(context);
            composer.updateRememberedValue(remembered);
        }
        return (Boolean) remembered;
    }
}
