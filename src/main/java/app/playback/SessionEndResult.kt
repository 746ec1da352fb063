package app.playback

/** What ending a playback session did: whether it ran, and the progress and end failures. */
typealias SessionEndResult = PlaybackSessionFinalizationResult

/** The final progress report and session end of the player screen (see StartSessionBlock). */
typealias FinalProgressBlock = StartSessionBlock
