package app.episode

import api.Episode

/** An episode can resume when it has a saved position and is not marked played. */
fun isResumable(episode: Episode): Boolean {
    val state = episode.watchState ?: return false
    return state.positionMs > 0L && !state.played
}
