package api;

/**
 * Six elements in index order: serverBaseUrl, accountKey, processToken, finished, journaledAtMs
 * and outcome. The indices must stay aligned across the descriptor, b(), c() and a().
 */
public final class PlaybackJournalEntrySerializer implements J5.x_2 {
    public static final PlaybackJournalEntrySerializer instance = new PlaybackJournalEntrySerializer();
    private static final H5.g_2 descriptor;

    static {
        J5.Q_2 desc = new J5.Q_2("dev.quicksilver.androidtv.api.PlaybackJournal.Entry", instance, 6);
        desc.l("serverBaseUrl", false);
        desc.l("accountKey", false);
        desc.l("processToken", false);
        desc.l("finished", false);
        desc.l("journaledAtMs", false);
        desc.l("outcome", false);
        descriptor = desc;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        return new F5.a_2[]{stringSerializer, stringSerializer, stringSerializer, J5.g_2.a, J5.J_2.a, PlaybackOutcomeSerializer.INSTANCE};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 descriptor = this.descriptor;
        I5.a_2 beginStructure = decoder.a(descriptor);
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        PlaybackOutcome playbackOutcome = null;
        int i = 0;
        boolean z2 = false;
        // The primitive slots start at false and 0. The seen mask passed to JournalEntry records
        // which elements were actually read, not these defaults.
        long j = 0;
        while (z) {
            int decodeElementIndex = beginStructure.l(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.e(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.e(descriptor, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = beginStructure.e(descriptor, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                z2 = beginStructure.A(descriptor, 3);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                j = beginStructure.w(descriptor, 4);
                i |= 16;
            } else {
                // Any index outside 0 to 5 throws instead of being skipped.
                if (decodeElementIndex != 5) {
                    throw new F5.f_2(decodeElementIndex);
                }
                playbackOutcome = (PlaybackOutcome) beginStructure.p(descriptor, 5, PlaybackOutcomeSerializer.INSTANCE, playbackOutcome);
                i |= 32;
            }
        }
        beginStructure.b(descriptor);
        return new JournalEntry(i, str, str2, str3, z2, j, playbackOutcome);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        JournalEntry journalEntry = (JournalEntry) value;
        H5.g_2 descriptor = this.descriptor;
        I5.b_2 beginStructure = encoder.a(descriptor);
        // All six elements are written on every encode, and none depends on a null check.
        beginStructure.s(descriptor, 0, journalEntry.serverBaseUrl);
        beginStructure.s(descriptor, 1, journalEntry.accountKey);
        beginStructure.s(descriptor, 2, journalEntry.processToken);
        beginStructure.r(descriptor, 3, journalEntry.finished);
        beginStructure.j(descriptor, 4, journalEntry.journaledAtMs);
        beginStructure.d(descriptor, 5, PlaybackOutcomeSerializer.INSTANCE, journalEntry.outcome);
        beginStructure.b(descriptor);
    }
}
