package format;

import java.util.List;

/**
 * Last step of a data-class toString: appends a list and the closing char.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }
}
