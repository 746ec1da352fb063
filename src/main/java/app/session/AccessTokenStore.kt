package app.session

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the signed-in user's record; null while no one is signed in. */
interface AccessTokenStore {
    val stateFlow: MutableStateFlow<SessionRecord?>
}
