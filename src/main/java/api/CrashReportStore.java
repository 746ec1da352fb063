package api;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import util.ReportComparator;

/**
 * On-disk queue of crash reports.
 *
 * One file per report under [cacheDir], named `<reportId>.crash.json`, so
 * re-saving the same id overwrites the prior copy. The queue is bounded by both
 * [maxFiles] and [maxAgeMs]; [prune] drops entries beyond those limits.
 *
 * Saving and deleting run under a lock.
 */
public final class CrashReportStore {
    public CrashReportStore(File cacheDir) {
        CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.instance;
        Json json = ApiClient.json;
        this.cacheDir = cacheDir;
        // At most 10 files are kept. The age limit is 14 × 86,400,000 ms = 1,209,600,000 ms.
        this.maxFiles = 10;
        // 14 days
        this.maxAgeMs = 1209600000L;
        this.clock = clock;
        this.json = json;
        this.lock = new Object();
    }

    /** Persists [crash] under this store's `cacheDir`. Returns true on
     * success, false if writing or serializing fails. */
    public final boolean save(String serverBaseUrl, String accountKey, ClientCrashReport crash) {
        boolean memberFns;
        synchronized (lock) {
            memberFns = false;
            try {
                // The directory is created on every save, so a store whose directory was removed
                // recovers on the next call.
                cacheDir.mkdirs();
                CrashReportQueueEntry entry = new CrashReportQueueEntry(serverBaseUrl, accountKey, ((Number) clock.invoke()).longValue(), crash);
                File target = new java.io.File(cacheDir, crash.reportId + ".crash.json");
                // The payload goes to `<reportId>.tmp` first, and the target only changes through
                // the rename.
                File tmp = new java.io.File(cacheDir, crash.reportId + ".tmp");
                FilesKt.writeText(tmp, json.encodeToString((KSerializer) CrashReportQueueEntry.Companion.serializer(), entry), Charsets.UTF_8);
                // Atomic-ish replace so a process death mid-write can't corrupt a
                // previously-good file.
                if (!tmp.renameTo(target)) {
                    // When the rename fails, the temp file is removed, nothing is pruned and save
                    // returns false.
                    tmp.delete();
                } else {
                    // Pruning runs only after a successful write, while the lock is held.
                    prune();
                    memberFns = true;
                }
            } catch (Exception e) {
                // FilesKt.writeText throws IOException undeclared, so it is caught as Exception;
                // anything but IOException and SerializationException goes on up.
                if (!(e instanceof java.io.IOException) && !(e instanceof SerializationException)) {
                    throw e;
                }
                memberFns = false;
            }
        }
        return memberFns;
    }

    /** Deletes entries older than [maxAgeMs], then every remaining entry
     * after the first [maxFiles]. */
    public final void prune() {
        long now = ((Number) clock.invoke()).longValue();
        List list = listReports();
        ArrayList expired = new ArrayList();
        for (Object obj : list) {
            // The age test is strict. An entry exactly 14 days old stays, while one 15 days old
            // (1,296,000,000 ms) is deleted.
            if ((now - ((CrashReportQueueEntry) ((Pair) obj).getSecond()).queuedAtMs) > maxAgeMs) {
                expired.add(obj);
            }
        }
        for (Object obj2 : expired) {
            ((File) ((Pair) obj2).getFirst()).delete();
        }
        // Expired entries are subtracted before the count limit applies, so they do not count
        // toward maxFiles.
        List remaining = CollectionsKt.minus(list, (Iterable) CollectionsKt.toSet(expired));
        Iterator it = CollectionsKt.drop(remaining, maxFiles).iterator();
        while (it.hasNext()) {
            ((File) ((Pair) it.next()).getFirst()).delete();
        }
    }

    /** All queued entries paired with their backing file, sorted. Files that
     * can't be read or parsed are deleted. */
    public final List listReports() {
        File[] listFiles = cacheDir.listFiles(new JsonFileFilter(0));
        // listFiles returns null when the directory is missing or unreadable, and that case yields
        // an empty list.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList parsed = new ArrayList();
        for (File file : listFiles) {
            Pair pair = null;
            try {
                String readText = FilesKt.readText(file, Charsets.UTF_8);
                Object entry = json.decodeFromString((KSerializer) CrashReportQueueEntry.Companion.serializer(), readText);
                pair = new Pair(file, entry);
            } catch (SerializationException e2) {
                file.delete();
            } catch (IllegalArgumentException e3) {
                file.delete();
            } catch (Exception e) {
                // FilesKt.readText throws IOException undeclared, so it is caught as Exception;
                // anything but IOException goes on up.
                if (!(e instanceof java.io.IOException)) {
                    throw e;
                }
                file.delete();
            }
            if (pair != null) {
                parsed.add(pair);
            }
        }
        return CollectionsKt.sortedWith(parsed, new ReportComparator(1));
    }

    /** Deletes the stored reports with the given ids. */
    public final void deleteReports(List reportIds) {
        synchronized (lock) {
            for (Object obj : reportIds) {
                // Each id maps to `<id>.crash.json`. An id with no file is silently ignored.
                new java.io.File(cacheDir, ((String) obj) + ".crash.json").delete();
            }
        }
    }

    public final File cacheDir;
    public final int maxFiles;
    public final long maxAgeMs;
    public final Function0 clock;
    public final Json json;
    public final Object lock;
}
