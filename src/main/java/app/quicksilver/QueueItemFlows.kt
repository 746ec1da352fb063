package app.quicksilver

import app.paging.QueueEntry
import kotlin.reflect.KProperty

/** The Quicksilver item of a queue entry, read once or followed as a flow (QuicksilverKt's delegates). */
object QueueItemFlows {
    /** The delegated properties of QuicksilverKt; index 1 is the item flow. */
    val delegatedProperties: Array<KProperty<*>>
        get() = QuicksilverKt.`$$delegatedProperties`

    /** The delegate of the item flow: a flow of the entry's item, emitting when it changes. */
    val itemFlowDelegate = ItemFlowDelegate()

    /** The entry's item now, the value shown until the flow emits. */
    fun initialItem(entry: QueueEntry): QuicksilverQueueItem? = QuicksilverKt.getQuicksilverItem(entry)
}

/** Reads QuicksilverKt's item-flow delegate for an entry. */
class ItemFlowDelegate {
    fun getValue(thisRef: QueueEntry, property: KProperty<*>): Any? =
        QuicksilverKt.`quicksilverItemFlow$delegate`.resolveDelegatedValue(thisRef, property)
}
