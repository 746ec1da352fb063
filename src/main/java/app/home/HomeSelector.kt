package app.home

import api.ApiClient
import api.ApiException
import api.HomeResponse
import app.quicksilver.ApiSession
import app.quicksilver.SessionState
import java.util.concurrent.CancellationException

class HomeSelector(
    private val apiSession: ApiSession,
    private val channelLoader: suspend (ApiClient) -> HomeResponse,
    private val channelFetcher: (ApiClient, HomeResponse) -> Unit,
    private val errorHandler: (Throwable) -> Unit,
) {
    suspend fun selectHome(state: SessionState) {
        val cached =
            apiSession.cache.read<HomeResponse>(state.generation, "home")
        // A cached response for this generation is shown first; the network result below then
        // replaces it.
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
                if (apiSession.sessionManager.state.value?.generation == state.generation) {
                    errorHandler(err)
                }
                return
            }

        // A result that arrives after the session generation has changed is neither cached nor
        // shown.
        if (apiSession.sessionManager.state.value?.generation == state.generation) {
            apiSession.cache
                .write(
                    "home",
                    state.generation,
                    response,
                    apiSession.sessionManager.state.value?.generation ?: -1L,
                )
            channelFetcher(state.api, response)
        }
    }
}
