package net

import api.ApiClient
import api.ApiException
import api.ErrorEnvelope
import api.RawResponse
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.SerializationException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes [continuation] with the call's outcome: a [RawResponse] for a 2xx status, an
 * [ApiException] for any other status, or an ApiException without a status, its cause the
 * IOException, for a call that got no answer. A body longer than [maxBytes] (when set) fails with
 * IOException.
 */
class ResponseCallback(
    private val continuation: CancellableContinuation<RawResponse>,
    private val maxBytes: Long?,
    private val apiClient: ApiClient,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(ApiException("${call.request().method} ${call.request().url.encodedPath} failed: ${e.message}", null, null, e))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            response.use {
                val body = readBody(it)
                if (it.isSuccessful) RawResponse(body, it.code) else throw apiException(it.code, body)
            }
        }
        continuation.resumeWith(result)
    }

    private fun readBody(response: Response): String {
        val body = response.body ?: return ""
        // Buffering one byte past the cap tells whether the body is longer than allowed.
        if (maxBytes != null && body.source().request(maxBytes + 1)) {
            throw IOException("Response body exceeds $maxBytes bytes")
        }
        return body.string()
    }

    private fun apiException(status: Int, body: String): ApiException {
        // A body that is not the server's error envelope still gives the status.
        val error = try {
            (apiClient.json.decodeFromString(ErrorEnvelope.Companion.serializer(), body) as ErrorEnvelope).error
        } catch (e: SerializationException) {
            null
        }
        return ApiException(error?.message ?: "HTTP $status", status, error?.code, null, error?.fallbackLevel)
    }
}
