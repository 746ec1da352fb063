package app.dispatch;

import java.util.List;

/**
 * Shared steps of data-class hashCode and toString. A hash step adds a non-null value's hash to
 * the running total and multiplies by the given factor; a toString step appends the last value
 * and the closing char and returns the finished string.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    // Hash steps: (acc + value.hashCode()) * multiplier.

    public static int hashCombine(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashStep(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int addStringHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineStringHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashWithString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    // toString steps: append the value, then the closing char, and return the string.

    public static String appendList(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finishList(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendObjectAndClose(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finishWithObject(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendStringAndClose(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendClosing(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finish(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finishString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finishWithInt(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }
}
