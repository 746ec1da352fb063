package app.iptv

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/** Takes each programme of an XMLTV import. */
typealias ProgramSink = (IptvProgram) -> Unit

/**
 * Downloads [url] with the provider's client and hands the successful response to [handler] on the
 * client's thread; the response is closed afterwards. Cancelling the caller cancels the call.
 */
suspend fun <T> IptvRepository.request(url: HttpUrl, handler: (Response) -> T): T =
    suspendCancellableCoroutine { continuation ->
        val call = httpClient.newCall(Request.Builder().url(url).build())
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resumeWith(runCatching {
                    response.use {
                        if (!it.isSuccessful) throw IptvException("The provider's guide request failed (HTTP ${it.code}).")
                        handler(it)
                    }
                })
            }
        })
    }
