package app.playback

import app.player.PlayerHub

/** The player whose queue the playback coroutines drive. */
typealias PlaybackSource = PlayerHub
