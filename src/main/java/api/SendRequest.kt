/*
 * Sends a request via executeRequest and discards the response.
 */
package api

suspend fun sendRequest(client: ApiClient, method: String, path: String, body: Any?) {
    client.executeRequest(method, path, body, true, null)
}
