/*
 * Loads the home response for a session state. Any cached response for that generation is shown
 * first, then the freshly loaded one. Results and errors are applied only while the state's
 * generation is still current, so a superseded session neither reports errors nor writes the
 * cache.
 */
package app.home

import api.ApiClient
import api.ApiException
import api.HomeResponse
import app.quicksilver.SessionManager2 as ApiSession
import app.quicksilver.SessionState
import java.util.concurrent.CancellationException

class HomeSelector(
    val apiSession: ApiSession,
    private val channelLoader: suspend (ApiClient) -> HomeResponse,
    private val channelFetcher: (ApiClient, HomeResponse) -> Unit,
    private val errorHandler: (Throwable) -> Unit,
) {
    suspend fun selectHome(state: SessionState) {
        val cached =
            apiSession.cache.read(state.generation, "home") as HomeResponse?
        if (cached != null) {
            channelFetcher(state.api, cached)
        }

        val response =
            try {
                channelLoader(state.api)
            } catch (err: CancellationException) {
                throw err
            } catch (err: ApiException) {
                // Only report errors for the session that is still current
                if ((apiSession.stateHolder.value as SessionState?)?.generation == state.generation) {
                    errorHandler(err)
                }
                return
            }

        // The generation is checked again after the suspending load, because the session may have
        // changed in the meantime.
        if ((apiSession.stateHolder.value as SessionState?)?.generation == state.generation) {
            apiSession.cache
                .write(
                    "home",
                    state.generation,
                    response,
                    (apiSession.stateHolder.value as SessionState?)?.generation ?: -1L,
                )
            channelFetcher(state.api, response)
        }
    }

    /** Loads home for [state]; the session-state collector calls it for each new state. */
    suspend fun load(state: SessionState) = selectHome(state)
}
