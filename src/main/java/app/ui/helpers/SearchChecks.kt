package app.ui.helpers

/**
 * Whether a finished search still answers what the screen shows: the field's text (trimmed, as
 * the search was started with it) is still [query], and no later search has taken a request id.
 */
fun isCurrentSearch(query: String, currentText: String?, requestId: Long, latestRequestId: Long): Boolean =
    requestId == latestRequestId && currentText?.trim() == query
