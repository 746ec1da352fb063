package app.quicksilver

import kotlin.coroutines.Continuation

/**
 * The collector of a session-state flow: each signed-in [SessionState] is handed to [load]; a
 * null state (no session) loads nothing.
 */
class SessionLoadBlock(
    private val load: suspend (SessionState) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        if (state is SessionState) load(state)
    }
}
