/*
 * Immutable record of one journaled attempt: server base URL, account key, process token, finished
 * flag, journal time in milliseconds and outcome. AttemptStore writes it to disk and reads it back
 * as JSON through the companion's serializer. The mask constructor requires all six fields. The
 * plain constructor null-checks the three strings but not the outcome. equals, hashCode and
 * toString cover every field.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class JournalEntry {
    public static final PlaybackJournalEntryCompanion Companion = new PlaybackJournalEntryCompanion();
    public final String serverBaseUrl;
    public final String accountKey;
    public final String processToken;
    public final boolean finished;
    public final long journaledAtMs;
    public final PlaybackOutcome outcome;

    public JournalEntry(int i, String str, String str2, String str3, boolean z, long j, PlaybackOutcome playbackOutcome) {
        // 63 is 0b111111, one bit per field. For example, i = 31 lacks the outcome bit 32, so
        // decoding fails with a missing-field error.
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, PlaybackJournalEntrySerializer.instance.getDescriptor());
            throw null;
        }
        this.serverBaseUrl = str;
        this.accountKey = str2;
        this.processToken = str3;
        this.finished = z;
        this.journaledAtMs = j;
        this.outcome = playbackOutcome;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JournalEntry)) {
            return false;
        }
        JournalEntry journalEntry = (JournalEntry) obj;
        if (!Intrinsics.areEqual(this.serverBaseUrl, journalEntry.serverBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountKey, journalEntry.accountKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processToken, journalEntry.processToken)) {
            return false;
        }
        if (this.finished != journalEntry.finished) {
            return false;
        }
        if (this.journaledAtMs != journalEntry.journaledAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outcome, journalEntry.outcome)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order through the helper functions, then adds the
        // outcome's hash last.
        int c = DataStringUtils.hashWithLong(DataStringUtils.hashWithBoolean(StringBuilderHelper.hashWithString(StringBuilderHelper.hashWithString(this.serverBaseUrl.hashCode() * 31, 31, this.accountKey), 31, this.processToken), 31, this.finished), 31, this.journaledAtMs);
        return this.outcome.hashCode() + c;
    }

    public final String toString() {
        // Unlike IptvSettings, this prints every field, including accountKey and processToken.
        return "Entry(serverBaseUrl=" + this.serverBaseUrl + ", accountKey=" + this.accountKey + ", processToken=" + this.processToken + ", finished=" + this.finished + ", journaledAtMs=" + this.journaledAtMs + ", outcome=" + this.outcome + ")";
    }

    /**
     * AttemptStore uses this constructor both to start an entry and to rewrite it when finishing.
     */
    public JournalEntry(String str, String str2, String str3, boolean z, long j, PlaybackOutcome playbackOutcome) {
        Intrinsics.checkNotNullParameter(str, "serverBaseUrl");
        Intrinsics.checkNotNullParameter(str2, "accountKey");
        Intrinsics.checkNotNullParameter(str3, "processToken");
        this.serverBaseUrl = str;
        this.accountKey = str2;
        this.processToken = str3;
        this.finished = z;
        this.journaledAtMs = j;
        this.outcome = playbackOutcome;
    }
}
