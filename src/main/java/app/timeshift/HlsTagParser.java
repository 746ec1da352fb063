/*
 * Helpers for HLS tag lines of the form NAME:value, throwing PlaylistParseException through
 * require when a line breaks the expected shape. parseNonNegativeLong reads one unsigned integer
 * after the first colon, and parseAttributes splits an attribute list into an insertion-ordered
 * map, stripping surrounding quotes from values.
 */
package app.timeshift;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class HlsTagParser {
    /**
     * Uppercase-letter, digit or hyphen key, then a quoted value without inner quotes or a run
     * with no comma or whitespace, then a comma or the end; quoted values may hold commas.
     */
    public static final Regex attributePattern =
            new Regex("([A-Z0-9-]+)=(\"[^\"]*\"|[^,\\s]+)(?:,|$)");
    public static final Regex decimalNumberPattern =
            new Regex("[0-9]+(?:\\.[0-9]+)?");
    public static final Regex integerPattern = new Regex("[0-9]+");

    /**
     * Text after the first colon (empty when there is none) must be plain digits fitting a long: a
     * tag ending in :42 gives 42, while -1, +5, 6.5, an empty value or an overlong number throw.
     */
    public static long parseNonNegativeLong(String line) throws PlaylistParseException {
        String strSubstringAfter =
                StringsKt.substringAfter(line, ':', "");
        Long longOrNull = StringsKt.toLongOrNull(strSubstringAfter);
        require(
                "The HLS playlist has an invalid sequence or duration.",
                integerPattern.matches(strSubstringAfter)
                        && longOrNull != null
                        && longOrNull.longValue() >= 0);
        Intrinsics.checkNotNull(longOrNull);
        return longOrNull.longValue();
    }

    public static LinkedHashMap parseAttributes(String line) throws PlaylistParseException {
        int valid;
        String strSubstringAfter =
                StringsKt.substringAfter(line, ':', "");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (0 > strSubstringAfter.length()) {
            throw new IndexOutOfBoundsException(
                    "Start index out of bounds: 0, input length: " + strSubstringAfter.length());
        }
        Iterator sequenceIterator = attributePattern.findAll(strSubstringAfter, 0).iterator();
        // Attributes must follow each other without gaps and cover the whole value.
        int position = 0;
        while (sequenceIterator.hasNext()) {
            MatchResult matchResult = (MatchResult) sequenceIterator.next();
            // findAll skips text it cannot match, so this position check catches junk: in X=1, Y=2
            // the first match covers X=1, and ends at 4, but the next starts at 5 and fails.
            require(
                    "The HLS playlist has invalid attributes.",
                    matchResult.getRange().getFirst() == position);
            String key = (String) matchResult.getGroupValues().get(1);
            String strUnquote =
                    unquote((String) matchResult.getGroupValues().get(2));
            require(
                    "The HLS playlist has duplicate attributes.",
                    linkedHashMap.put(key, strUnquote) == null);
            position = matchResult.getRange().getLast() + 1;
        }
        // An empty list fails here, as does trailing text no match covered; a trailing comma
        // passes because each match consumes its own comma.
        if (position == strSubstringAfter.length() && strSubstringAfter.length() > 0) {
            valid = 1;
        } else {
            valid = 0;
        }
        require("The HLS playlist has invalid attributes.", valid != 0);
        return linkedHashMap;
    }

    public static void require(String message, boolean condition) throws PlaylistParseException {
        if (!condition) {
            throw new PlaylistParseException(message);
        }
    }

    private static String unquote(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (value.length() >= 2
                && StringsKt.startsWith(value, "\"", false)
                && StringsKt.endsWith(value, "\"", false)) {
            String strSubstring = value.substring(1, value.length() - 1);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            return strSubstring;
        }
        return value;
    }
}
