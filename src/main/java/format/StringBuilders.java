package format;

import java.util.List;

/**
 * Last step of a data-class toString: appends a list and the closing char.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder sb, List value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
