/*
 * Starts the given owner by calling its start method directly.
 */
package app.coroutines

internal fun startContinuation(owner: CoroutineOwner) {
	owner.start()
}
