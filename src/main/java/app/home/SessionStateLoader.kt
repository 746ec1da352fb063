/*
 * Feeds each API session state to a SessionLoadBlock wrapping selector::load, cancelling the
 * previous block whenever a new state arrives.
 */
package app.home

import app.quicksilver.SessionLoadBlock
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadSessionState(fragment: CardBrowseFragment) {
    val selector = fragment.lazyHeaderAdapter.value as HomeSelector
    val apiSession = selector.apiSession
    apiSession.stateHolder.collectLatest(
        SessionLoadBlock(selector::load, null)
    )
}
