package app.player

/** The player state under the name the overlay composables use. */
typealias MediaPlayerState = app.player.control.PlayerState
