package strings;

/**
 * Last step of a data-class toString: appends a boolean and the closing char.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String finishBoolean(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
