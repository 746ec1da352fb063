/*
 * Adapts a payload into a Flow chosen by kind. Kinds 0, 2 and 3 forward one flow through
 * ForwardingCollector modes 2, 3 and 4, and kind 1 combines an array of flows through
 * CombineTransformBlock.
 */
package app.playback

import app.common.ForwardingCollector
import app.flow.CombineTransformBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
class SuspendAdapter(val kind: Int, val payload: Any?) : Flow<Any?> {

    /**
     * Kind 4 matches no explicit branch, so the block runs as a flow builder.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (payload as Flow<Any?>).collect(ForwardingCollector(collector, 2))
            1 -> combineTransform<Any?, Any?>(*(payload as Array<Flow<Any?>>)) { values ->
                CombineTransformBlock(3)(this, values)
            }.collect(collector)
            2 -> (payload as Flow<Any?>).collect(ForwardingCollector(collector, 3))
            3 -> (payload as Flow<Any?>).collect(ForwardingCollector(collector, 4))
            else -> flow(payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
