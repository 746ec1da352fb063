package events

/** The queue has no entry after the one at this index. */
data class QueueEndedEvent(val id: Int)
