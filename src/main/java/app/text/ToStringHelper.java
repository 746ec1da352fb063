/*
 * Ends a data-class toString. All four methods do the same thing: they append the boolean as
 * "true" or "false", then the closing char, and return the builder's full text.
 */
package app.text;

/**
 * Last step of a data-class toString: appends a boolean and the closing char.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /**
     * The builder is changed in place, so a caller that keeps it sees the appended text.
     */
    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finish(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendValue(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendLast(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
