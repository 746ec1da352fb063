package app.home

import api.ApiClient
import api.HomeResponse
import kotlin.coroutines.Continuation

/** Loads the home response of a client (GET /api/home); the arguments are unused. */
class ChannelLoadCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ApiClient) -> HomeResponse {
    override suspend fun invoke(api: ApiClient): HomeResponse = api.getHome()
}
