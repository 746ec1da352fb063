package app.player;

import kotlin.jvm.functions.Function0;

/**
 * The actions of the live-TV player overlay's buttons (TrackSelectionUi.trackSettingsSheet): back
 * to the live edge (or reconnect after an error), retry, pause under buffer protection, the
 * time-shift diagnostics, the audio and subtitle choices, and the favourite toggle.
 */
public final class PlaybackControls {
    public final Function0 onPrimary;
    public final Function0 onRetry;
    public final Function0 onPause;
    public final Function0 onDiagnostics;
    public final Function0 onChooseAudio;
    public final Function0 onChooseSubtitles;
    public final Function0 onToggle;

    public PlaybackControls(Function0 onPrimary, Function0 onRetry, Function0 onPause, Function0 onDiagnostics,
                            Function0 onChooseAudio, Function0 onChooseSubtitles, Function0 onToggle) {
        this.onPrimary = onPrimary;
        this.onRetry = onRetry;
        this.onPause = onPause;
        this.onDiagnostics = onDiagnostics;
        this.onChooseAudio = onChooseAudio;
        this.onChooseSubtitles = onChooseSubtitles;
        this.onToggle = onToggle;
    }
}
