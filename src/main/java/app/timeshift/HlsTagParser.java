package app.timeshift;

import java.util.LinkedHashMap;

public final class HlsTagParser {
    /**
     * Each match is KEY=value, where the key uses uppercase letters, digits and hyphens. The value
     * is either double-quoted with no inner quote, or a run without commas or whitespace. It is
     * followed by a comma or the end.
     */
    public static final n5.j_2 attributePattern =
            new n5.j_2("([A-Z0-9-]+)=(\"[^\"]*\"|[^,\\s]+)(?:,|$)");
    public static final n5.j_2 decimalNumberPattern =
            new n5.j_2("[0-9]+(?:\\.[0-9]+)?");
    public static final n5.j_2 integerPattern = new n5.j_2("[0-9]+");

    /**
     * The value must satisfy integerPattern, give a non-null longOrNull and be at least zero. Any
     * failure raises PlaylistParseException with the same message, so sequence and duration errors
     * look alike.
     */
    public static long parseNonNegativeLong(String line) throws PlaylistParseException {
        String strSubstringAfter =
                n5.k_2.v0(':', line, "");
        Long longOrNull = n5.r_2.X(strSubstringAfter);
        require(
                "The HLS playlist has an invalid sequence or duration.",
                integerPattern.b(strSubstringAfter)
                        && longOrNull != null
                        && longOrNull.longValue() >= 0);
        // Reached only after require has passed, so longOrNull is non-null here.
        f5.j_2.b(longOrNull);
        return longOrNull.longValue();
    }

    public static LinkedHashMap parseAttributes(String line) throws PlaylistParseException {
        int valid;
        String strSubstringAfter =
                n5.k_2.v0(':', line, "");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (0 > strSubstringAfter.length()) {
            throw new IndexOutOfBoundsException(
                    "Start index out of bounds: 0, input length: " + strSubstringAfter.length());
        }
        g0.b_2 matchSource = new g0.b_2(attributePattern, strSubstringAfter, 1);
        n5.i_2 matchFinder = n5.i_2.s;
        m5.g_2 sequenceIterator =
                new m5.g_2(
                        new a5.g_2(2, matchFinder, matchSource));
        // Attributes must follow each other without gaps and cover the whole value.
        int position = 0;
        while (sequenceIterator.hasNext()) {
            n5.h matchResult = (n5.h) sequenceIterator.next();
            // A match that starts past position means unmatched text sat between attributes, and
            // the line is rejected.
            require(
                    "The HLS playlist has invalid attributes.",
                    matchResult.b().k == position);
            String key = (String) ((P4.C_2) matchResult.a()).get(1);
            String strUnquote =
                    unquote((String) ((P4.C_2) matchResult.a()).get(2));
            // put returns the earlier value for a repeated key, so input such as A=1,A=2 is
            // rejected.
            require(
                    "The HLS playlist has duplicate attributes.",
                    linkedHashMap.put(key, strUnquote) == null);
            position = matchResult.b().l + 1;
        }
        // An empty attribute list is rejected, as is any trailing text no match consumed.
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

    /**
     * Strips one pair of surrounding quotes only when the value starts and ends with one. A lone
     * quote character is shorter than two, so it is returned unchanged.
     */
    private static String unquote(String value) {
        f5.j_2.e(value, "<this>");
        if (value.length() >= 2
                && n5.k_2.t0("\"", value)
                && n5.k_2.b0(value, "\"")) {
            String strSubstring = value.substring(1, value.length() - 1);
            f5.j_2.d(strSubstring, "substring(...)");
            return strSubstring;
        }
        return value;
    }
}
