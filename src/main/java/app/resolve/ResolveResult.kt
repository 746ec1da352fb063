package app.resolve

import app.paging.QueueEntry

/** What the queue reports to the player screen about an entry (also StreamResolveError). */
interface ResolveResult

/** The queue ended after [entry], the entry that played last. */
class ResolveSuccess(@JvmField val entry: QueueEntry) : ResolveResult
