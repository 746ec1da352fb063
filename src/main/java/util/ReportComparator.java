package util;

import api.CrashReportQueueEntry;
import java.util.Comparator;
import kotlin.Pair;

/**
 * Comparators merged under one selector. Case 1 orders (file, crash report) pairs newest first,
 * so that CrashReportStore.prune keeps the newest reports.
 */
public final class ReportComparator implements Comparator {
    public final int selector;

    public ReportComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (selector) {
            case 1:
                return Long.compare(((CrashReportQueueEntry) ((Pair) b).getSecond()).queuedAtMs, ((CrashReportQueueEntry) ((Pair) a).getSecond()).queuedAtMs);
            default:
                throw new IllegalStateException("No comparator " + selector);
        }
    }
}
