/*
 * Lazily turns the channel list into JSON array strings: channels are taken 100 at a time, and a
 * window is split further whenever its estimated encoded size would pass 512 KiB.
 */
package app.iptv

import app.iptv.IptvChannel as Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST")
class ItemBatcher(private val items: List<Channel>) {
    private val maxBodyBytes = 512 * 1024
    private val batchSize = 100

    fun batches(): Sequence<String> = sequence {
        for (window in items.chunked(batchSize)) {
            val current = mutableListOf<Channel>()
            // 2 bytes for the enclosing brackets, plus one separator byte per item
            var bytes = 2
            for (item in window) {
                // Counts encoded UTF-8 bytes, not characters.
                val pieceBytes = Json.encodeToString((Channel.Companion.serializer() as KSerializer<Channel>), item).encodeToByteArray().size + 1
                // Flushes before adding an item that would overflow; the non-empty check means one
                // item over the limit still goes out alone.
                if (current.isNotEmpty() && bytes + pieceBytes > maxBodyBytes) {
                    yield(Json.encodeToString(ListSerializer((Channel.Companion.serializer() as KSerializer<Channel>)), current))
                    current.clear()
                    bytes = 2
                }
                current.add(item)
                bytes += pieceBytes
            }
            if (current.isNotEmpty()) yield(Json.encodeToString(ListSerializer((Channel.Companion.serializer() as KSerializer<Channel>)), current))
        }
    }
}
