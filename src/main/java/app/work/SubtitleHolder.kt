package app.work

import app.player.playback.SubtitleManager

/** Holds the ExoPlayer backend (the subtitle manager) that the player actions seek and play on. */
class SubtitleHolder(@JvmField val subtitleManager: SubtitleManager?)
