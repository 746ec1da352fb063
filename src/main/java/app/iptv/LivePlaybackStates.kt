package app.iptv

import app.timeshift.TimeShiftDiagnostics

/** A fresh state: no channel, not buffering, not playing, no error, no diagnostics. */
fun LivePlaybackState(
    channel: IptvChannel? = null,
    bufferProtection: Boolean = false,
    status: String? = null,
): LivePlaybackState = LivePlaybackState(channel, false, false, null, bufferProtection, null, status, null)

/** Kotlin's named-argument copy of the Java state: every field not named keeps its value. */
fun LivePlaybackState.copy(
    isBuffering: Boolean = buffering,
    isPlaying: Boolean = playing,
    playbackError: String? = error,
    bufferProtection: Boolean = this.bufferProtection,
    timeShift: TimeShiftDiagnostics? = this.timeShift,
    status: String? = this.status,
    notice: String? = this.notice,
): LivePlaybackState = LivePlaybackState(channel, isBuffering, isPlaying, playbackError, bufferProtection, timeShift, status, notice)

/** The error shown to the user, or null. */
val LivePlaybackState.playbackError: String? get() = error
