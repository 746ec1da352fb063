/*
 * Asks the owner to set the request's watched state to the opposite of its played flag.
 */
package app.catalog

suspend fun scheduleRetryJob(owner: ItemDetailFragment, request: WatchedTarget) {
    owner.syncWatchedState(request = request, desired = !request.played)
}
