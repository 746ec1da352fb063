package app.iptv

/** One background read from the provider API. */
class RequestJob(val api: IptvRepository, val request: ApiRequest) {

    suspend fun run(): List<Any?> {
        // shouldCancel always returns false, so this check never stops the request.
        return api.sendRequest(request, shouldCancel = { false })
    }
}
