package app.events

import app.queue.QueueEntry
import app.resolve.ResolveResult

/** No resolver gave a stream for the entry; failures counts the resolvers that threw. */
data class StreamResolveError(val entry: QueueEntry, val failures: Int) : ResolveResult
