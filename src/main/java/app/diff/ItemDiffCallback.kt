package app.diff

import app.catalog.QuicksilverCard
import app.home.LiveChannelCard

/**
 * Tells whether two row items stand for the same entry: 14 compares live channel cards by channel
 * id, 15 home cards by their entry.
 */
class ItemDiffCallback(private val kind: Int, @Suppress("UNUSED_PARAMETER") flags: Byte) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = when (kind) {
        14 -> (old as LiveChannelCard).channelId == (new as LiveChannelCard).channelId
        else -> (old as QuicksilverCard).item == (new as QuicksilverCard).item
    }
}
