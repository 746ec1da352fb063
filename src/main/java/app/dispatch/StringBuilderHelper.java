/*
 * Builds data-class hashCode and toString results one field at a time, with overloads by field
 * type. Callers chain the hash steps by passing each result back in as acc, so the order of the
 * calls fixes the final hash. For toString, callers write the earlier fields into the
 * StringBuilder themselves and let one step add the last field and return the text. Every method
 * is static and keeps no state; the caller's builder is the only thing shared, and each toString
 * step changes it.
 */
package app.dispatch;

import java.util.List;

/**
 * Shared steps of data-class hashCode and toString. A hash step adds a non-null value's hash to
 * the running total and multiplies by the given factor; a toString step appends the last value
 * and the closing char and returns the finished string.
 */
public final class StringBuilderHelper {
    /**
     * The private constructor stops instances being made, so every use goes through the static
     * methods.
     */
    private StringBuilderHelper() {
    }

    // Hash steps: (acc + value.hashCode()) * multiplier.

    public static int hashCombine(int acc, int multiplier, String value) {
        // value must not be null, since calling hashCode on null throws NullPointerException. The
        // sum and the product wrap silently on int overflow. With acc 0, multiplier 31 and "a"
        // (hash 97) the result is 3007; passing 3007 back with "b" (98) gives (3007 + 98) * 31 =
        // 96255.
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
        // The List is written through its toString, so a list of x and y with ')' adds "[x, y])";
        // a null list adds "null". The builder keeps the new text, so a second call on the same
        // builder appends it again.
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
        // A null String appends "null" instead of throwing. If sb holds "Point(label=" and value
        // is "a", ')' gives "Point(label=a)".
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
        // The int is written in decimal, so -7 with ')' adds "-7)".
        return sb.append(value).append(close).toString();
    }

    public static int combineObject(int acc, int multiplier, Object value) {
        // This uses the value's own hashCode, so value must not be null, as in the String steps.
        return (acc + value.hashCode()) * multiplier;
    }

    public static String finishLong(StringBuilder sb, long value, char close) {
        // The long is written in decimal, so 10000000000 with ')' adds "10000000000)".
        return sb.append(value).append(close).toString();
    }

    public static String finishObject(StringBuilder sb, Object value, char close) {
        // This uses the value's toString, and a null value appends "null", so this step accepts
        // null where combineObject throws.
        return sb.append(value).append(close).toString();
    }

    public static String appendValue(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String closeWithLong(StringBuilder sb, long value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static int combineLong(int acc, int multiplier, long value) {
        // Long.hashCode XORs the high and low 32-bit halves: 5L hashes to 5 and 1L << 32 hashes to
        // 1, so with acc 0 and multiplier 31 these give 155 and 31. A primitive long cannot be
        // null, so this step cannot throw.
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static String finishBoolean(StringBuilder sb, boolean value, char close) {
        // A boolean is written as "true" or "false".
        return sb.append(value).append(close).toString();
    }

    public static int addHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String closeWithObject(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String closeWithInt(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String closeWithString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendClosing(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static int addHashCode(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String appendAndBuild(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendValueAndClose(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String finishWithString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendAndFinish(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String concat(String first, String second, String third) {
        // String concatenation writes a null argument as "null", and no builder is involved, so
        // nothing is changed.
        return first + second + third;
    }

    public static String appendClosingString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String build(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static int mixHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String finishFloat(StringBuilder sb, float value, char close) {
        // Float.toString formats the value, so 1.5f adds "1.5" and 2f adds "2.0". The three
        // separate statements do the same as the chained form used elsewhere.
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
