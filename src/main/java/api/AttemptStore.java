/*
 * Keeps one JSON file per attempt id in storeDir, each holding a JournalEntry, and keeps the
 * directory bounded by age and count. startAttempt writes a fresh unfinished entry stamped with
 * this instance's random process token and the clock time, then prunes. finishAttempt later
 * rewrites that entry only if it is still open and carries the same token. deleteAttempts removes
 * files by id. Every write goes to a temp file that is then renamed into place. The public
 * mutators hold lock, while listEntries, readEntry and prune rely on their callers for locking.
 */
package api;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.fonts.DataStringUtils;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import sorting.SelectorComparator;

public final class AttemptStore {
    public final File storeDir;
    /**
     * A random UUID per instance. finishAttempt compares it, so entries written under another
     * token, such as those left by an earlier run, are never updated.
     */
    public final String processToken;
    /**
     * The cap applies only after the age cut in prune.
     */
    public final int maxAttempts;
    /**
     * 1209600000 ms is 14 × 24 × 3600 × 1000, which is 14 days.
     */
    public final long maxAgeMs;
    /**
     * Returns milliseconds as a Number. Both the entry stamps and the age checks read it, so they
     * share one time base.
     */
    public final Function0 clock;
    public final Json json;
    /**
     * The lock is per instance, so only calls through this one store exclude each other.
     */
    public final Object lock;

    public AttemptStore(File file) {
        String token = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(token, "toString(...)");
        CurrentTimeMillisFunction clockMillis = CurrentTimeMillisFunction.CURRENT_TIME;
        Json jsonConfig = ApiClient.jsonConfig;
        Intrinsics.checkNotNullParameter(jsonConfig, "json");
        this.storeDir = file;
        this.processToken = token;
        this.maxAttempts = 200;
        this.maxAgeMs = 1209600000L;
        this.clock = clockMillis;
        this.json = jsonConfig;
        this.lock = new Object();
    }

    public final File attemptFile(String str) {
        // writeEntry renames its temp file to exactly this path, so the two names must stay in
        // step.
        return new File(this.storeDir, DataStringUtils.concat(str, ".attempt.json"));
    }

    /**
     * Runs in two passes over the sorted entries. Example: 230 entries, 10 of them older than 14
     * days, lose those 10 first. Of the 220 left, the first 200 in listEntries order are kept and
     * the last 20 are deleted.
     */
    public final void prune() {
        long now = ((Number) this.clock.invoke()).longValue();
        List entries = listEntries();
        // Delete entries older than maxAgeMs
        ArrayList expired = new ArrayList();
        for (Object obj : entries) {
            if (now - ((JournalEntry) ((Pair) obj).getSecond()).journaledAtMs > this.maxAgeMs) {
                expired.add(obj);
            }
        }
        int size = expired.size();
        for (int i = 0; i < size; i++) {
            ((File) ((Pair) expired.get(i)).getFirst()).delete();
        }
        // Subtracting by Pair equality leaves the survivors in their sorted order before the first
        // maxAttempts are skipped.
        Iterator it = CollectionsKt.drop(CollectionsKt.minus(entries, CollectionsKt.toSet(expired)), this.maxAttempts).iterator();
        while (it.hasNext()) {
            ((File) ((Pair) it.next()).getFirst()).delete();
        }
    }

    /**
     * A path that is not a regular file gives null. Content that fails to decode lands in the
     * IllegalArgumentException branch, because kotlinx SerializationException extends it, and the
     * file is deleted. An I/O error gives null but leaves the file in place.
     */
    public final JournalEntry readEntry(File file) {
        try {
            if (file.isFile()) {
                Json codec = this.json;
                String text = FilesKt.readText(file, Charsets.UTF_8);
                return (JournalEntry) codec.decodeFromString((KSerializer) JournalEntry.Companion.serializer(), text);
            }
            return null;
        } catch (IllegalArgumentException e2) {
            // Unparseable content: drop the corrupt file
            file.delete();
            return null;
        } catch (Exception e) {
            // FilesKt.readText throws IOException without declaring it, so Java can catch it only
            // as Exception: an I/O failure gives null, anything else goes on.
            if (e instanceof IOException) {
                return null;
            }
            throw e;
        }
    }

    public final List listEntries() {
        // listFiles returns null when the directory is missing or unreadable. That case is treated
        // as an empty store.
        File[] files = this.storeDir.listFiles(new JsonFileFilter(1));
        if (files == null) {
            files = new File[0];
        }
        Collection arrayList = new ArrayList();
        for (File file : files) {
            Intrinsics.checkNotNull(file);
            JournalEntry entry = readEntry(file);
            if (entry != null) {
                arrayList.add(new Pair(file, entry));
            } else {
                // Any null from readEntry removes the file, whether it came from bad content, an
                // I/O error or a match that is not a regular file.
                file.delete();
            }
        }
        return CollectionsKt.sortedWith(arrayList, new SelectorComparator(3));
    }

    /**
     * Ids with no file are ignored, because File.delete just returns false.
     */
    public final void deleteAttempts(List list) {
        Intrinsics.checkNotNullParameter(list, "attemptIds");
        synchronized (this.lock) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                attemptFile((String) it.next()).delete();
            }
        }
    }

    /**
     * Returns whether the write landed. prune runs even when the write failed. The file name comes
     * from playbackOutcome.attemptId inside writeEntry, so a null outcome fails there rather than
     * here.
     */
    public final boolean startAttempt(String str, String str2, PlaybackOutcome playbackOutcome) {
        Intrinsics.checkNotNullParameter(str, "serverBaseUrl");
        Intrinsics.checkNotNullParameter(str2, "accountKey");
        boolean written;
        synchronized (this.lock) {
            written = writeEntry(new JournalEntry(str, str2, this.processToken, false, ((Number) this.clock.invoke()).longValue(), playbackOutcome));
            prune();
        }
        return written;
    }

    /**
     * action maps the stored outcome to its replacement, and z becomes the finished flag. If the
     * entry is missing, finished or under a different token, nothing is written and action is not
     * called.
     */
    public final void finishAttempt(String str, boolean z, Function1 action) {
        Intrinsics.checkNotNullParameter(str, "attemptId");
        synchronized (this.lock) {
            JournalEntry entry = readEntry(attemptFile(str));
            // Only entries of this process that are still open are updated
            if (entry != null && !entry.finished && Intrinsics.areEqual(entry.processToken, this.processToken)) {
                PlaybackOutcome outcome = (PlaybackOutcome) action.invoke(entry.outcome);
                String serverBaseUrl = entry.serverBaseUrl;
                String accountKey = entry.accountKey;
                String processToken = entry.processToken;
                // journaledAtMs is carried over, so age pruning still counts from when the attempt
                // started.
                long journaledAtMs = entry.journaledAtMs;
                Intrinsics.checkNotNullParameter(serverBaseUrl, "serverBaseUrl");
                Intrinsics.checkNotNullParameter(accountKey, "accountKey");
                Intrinsics.checkNotNullParameter(processToken, "processToken");
                Intrinsics.checkNotNullParameter(outcome, "outcome");
                // writeEntry names the file from the new outcome's attemptId, so action must keep
                // that id or the update lands in a different file.
                writeEntry(new JournalEntry(serverBaseUrl, accountKey, processToken, z, journaledAtMs, outcome));
            }
        }
    }

    public final boolean writeEntry(JournalEntry journalEntry) {
        PlaybackOutcome playbackOutcome = journalEntry.outcome;
        try {
            File file = this.storeDir;
            // mkdirs lets the first write create the store directory. Its result is not checked,
            // so a failure shows up as an exception from writeText.
            file.mkdirs();
            // The temp file sits in the same directory, so the rename never crosses directories.
            File tempFile = new File(file, playbackOutcome.attemptId + ".tmp");
            Json codec = this.json;
            FilesKt.writeText(tempFile, codec.encodeToString((KSerializer) JournalEntry.Companion.serializer(), journalEntry), Charsets.UTF_8);
            boolean renamed = tempFile.renameTo(attemptFile(playbackOutcome.attemptId));
            // When the rename fails the temp file is removed and false is returned, which leaves
            // the previous entry, if any, untouched.
            if (!renamed) {
                tempFile.delete();
            }
            return renamed;
        } catch (Exception e) {
            // FilesKt.writeText throws IOException without declaring it, so Java can catch it only
            // as Exception: an I/O or serialization failure gives false, anything else goes on.
            if (e instanceof IOException || e instanceof SerializationException) {
                return false;
            }
            throw e;
        }
    }
}
