package sorting;

import api.JournalEntry;
import java.util.Comparator;
import kotlin.Pair;

/**
 * Comparators merged under one selector. Case 3 orders (file, journal entry) pairs newest first,
 * so that AttemptStore.prune keeps the newest attempts.
 */
public final class SelectorComparator implements Comparator {
    public final int selector;

    public SelectorComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (selector) {
            case 3:
                return Long.compare(((JournalEntry) ((Pair) b).getSecond()).journaledAtMs, ((JournalEntry) ((Pair) a).getSecond()).journaledAtMs);
            default:
                throw new IllegalStateException("No comparator " + selector);
        }
    }
}
