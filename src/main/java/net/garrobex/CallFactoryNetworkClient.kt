/*
 * Sends a request through the call factory and suspends until the asynchronous call answers, then
 * passes the converted response to handler.
 */
package net.garrobex

import N5.B_2
import N5.I_2
import N5.i_2
import j4.s_2
import j4.t_2
import kotlinx.coroutines.suspendCancellableCoroutine
import y0.m
import y0.o

data class CallFactoryNetworkClient(val callFactory: i_2) {
	suspend fun execute(request: s_2, handler: suspend (t_2) -> Any?): Any? {
		val okRequest = request.o()
		val call = (callFactory as B_2).b(okRequest)
		val response = suspendCancellableCoroutine<I_2> { cont ->
			// The same callback resumes the continuation and cancels the call.
			val callback = ContinuationResponseCallback(call, cont)
			call.e(callback)
			cont.invokeOnCancellation(callback)
		}
		// use closes the response even when handler throws.
		return response.use { r -> handler(r.m()) }
	}
}
