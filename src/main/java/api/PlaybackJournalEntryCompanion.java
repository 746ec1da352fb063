/*
 * Hands out the shared PlaybackJournalEntrySerializer instance as the journal entry's serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class PlaybackJournalEntryCompanion {
    public final KSerializer serializer() {
        return PlaybackJournalEntrySerializer.instance;
    }
}
