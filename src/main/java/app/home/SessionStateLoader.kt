package app.home

import app.quicksilver.SessionLoadBlock
import y5.H_2

internal suspend fun loadSessionState(fragment: CardBrowseFragment) {
    val selector = fragment.lazyHeaderAdapter.value as HomeSelector
    val apiSession = selector.apiSession
    // selector::load is bound to this selector, the one taken from lazyHeaderAdapter.
    H_2.g(
        apiSession.stateHolder,
        SessionLoadBlock(selector::load, null)
    )
}
