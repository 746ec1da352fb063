package api;

public final class PlaybackJournalEntryCompanion {
    /**
     * Always returns the single shared PlaybackJournalEntrySerializer instance.
     */
    public final F5.a_2 serializer() {
        return PlaybackJournalEntrySerializer.instance;
    }
}
