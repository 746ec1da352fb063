package voicestate;

import kotlin.jvm.functions.Function0;

import voice.ListeningState;

/** What the voice button shows and does: the recognizer's status and the start and stop actions. */
public final class VoiceSearchState {
    public ListeningState status;
    public Function0 startListening;
    public Function0 stopListening;
}
