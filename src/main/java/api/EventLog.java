/*
 * Records breadcrumb events into a shared buffer of at most 50 entries and tracks the latest
 * screen name. recordEvent normalizes each name: it inserts underscores at camelCase boundaries,
 * lowercases with Locale.ROOT, turns runs of other characters into '_', trims separators from both
 * ends and cuts the result to 64 characters. For example, "--PlayerView!" becomes "player_view".
 * Everything is static, so all callers share one buffer.
 */
package api;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.ArrayDeque;
import java.time.Instant;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class EventLog {
    public static final Regex camelCasePattern;
    /**
     * Volatile because it is written outside lock. A Screen event whose name normalizes to null
     * clears it.
     */
    public static volatile String currentScreen;
    public static final Object lock;
    public static final Regex invalidCharsPattern;
    /**
     * Guarded by lock, so any reader must synchronize on lock too.
     */
    public static final ArrayDeque eventBuffer;

    static {
        invalidCharsPattern = new Regex("[^a-z0-9_.:-]+");
        camelCasePattern = new Regex("([a-z0-9])([A-Z])");
        lock = new Object();
        eventBuffer = new ArrayDeque(0);
    }

    public static void recordEvent(BreadcrumbEvent breadcrumbEvent, String str) {
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        String lowerCase = camelCasePattern.replace(str, "$1_$2").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String sanitized = invalidCharsPattern.replace(lowerCase, "_");
        // Trim separator characters from both ends
        int length = sanitized.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            char[] cArr = {'_', '.', ':', '-'};
            char ch = !startFound ? sanitized.charAt(i) : sanitized.charAt(length);
            int i2 = 0;
            while (true) {
                if (i2 >= 4) {
                    i2 = -1;
                    break;
                }
                if (ch == cArr[i2]) {
                    break;
                } else {
                    i2++;
                }
            }
            boolean isSeparator = i2 >= 0;
            if (!startFound) {
                if (!isSeparator) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isSeparator) {
                break;
            } else {
                length--;
            }
        }
        // Truncation happens after trimming, so a cut at 64 characters can end on a separator.
        String truncated = StringsKt.take(sanitized.subSequence(i, length + 1).toString(), 64);
        // Only names starting with a letter or digit are kept
        String name = (truncated.length() <= 0 || !Character.isLetterOrDigit(truncated.charAt(0))) ? null : truncated;
        if (breadcrumbEvent == BreadcrumbEvent.Screen) {
            currentScreen = name;
        }
        synchronized (lock) {
            ArrayDeque buffer = eventBuffer;
            // Keep at most 50 breadcrumbs
            if (buffer.size() == 50) {
                buffer.removeFirst();
            }
            // The time is taken before the lock, so under contention buffer order can differ
            // slightly from timestamp order.
            String timestamp = now.toString();
            Intrinsics.checkNotNullExpressionValue(timestamp, "toString(...)");
            buffer.addLast(new Breadcrumb(timestamp, breadcrumbEvent.wireName, name));
        }
    }
}
