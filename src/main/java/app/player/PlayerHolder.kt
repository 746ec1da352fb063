package app.player

/** The player as the playback screen holds it. */
typealias PlayerHolder = PlayerHub
