package app.playback

import api.ApiClient
import app.quicksilver.SessionState

/** A playback session on the server: the API session it was opened with, and its key. */
typealias PlaybackSession = ActivePlaybackSession

/** The API session the playback session was opened with. */
val ActivePlaybackSession.playerHolder: SessionState get() = apiSession

/** The key (generation and server session id) of the playback session. */
val ActivePlaybackSession.sourceConfig: PlaybackSessionKey get() = key

val SessionState.apiClient: ApiClient get() = api
