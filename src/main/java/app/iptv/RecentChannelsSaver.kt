/*
 * Records a channel in a scope's recent list: under the shared store mutex it loads the scope
 * state, updates the list, encodes it as JSON and writes it encrypted with the current time.
 */
package app.iptv

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class RecentChannelsSaver(
    private val store: EpgCache,
    private val scope: String,
    private val savedChannelId: String
) {
    suspend fun save() {
        store.mutex.lock()
        try {
            val db = store.db
            val state = db.loadScopeState(scope)
            val updated = pushRecent(savedChannelId, state.recent)
            val bytes = db.json.encodeToString(ListSerializer(String.serializer()), updated)
            db.writeEncrypted(System.currentTimeMillis(), scope, "recent", bytes)
        } finally {
            store.mutex.unlock()
        }
    }
}
