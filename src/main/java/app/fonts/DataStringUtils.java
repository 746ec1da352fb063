package app.fonts;

import java.util.List;

/**
 * Shared steps of data-class hashCode, plus a string concatenation. Most hash steps take
 * (acc, multiplier, value) and give (acc + hash(value)) * multiplier; the int steps take
 * (value, acc, multiplier) and give (Integer.hashCode(value) + acc) * multiplier.
 */
public final class DataStringUtils {
    private DataStringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding prefix, value and suffix, for the caller to append to. */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    // List values (never null at the call sites).

    public static int hashStep(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int addObjectHash(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixList(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    // long values.

    public static int addLongHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineLongHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int hashWithLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int mixLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    // boolean values.

    public static int addBooleanHash(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBooleanHash(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    // int values: the value comes first.

    public static int addIntHash(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int combineIntHash(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int addHash(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int addHashCode(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static int mixHash(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** The hash step of a Compose Color field (a packed long; Color hashes as its ULong). */
    public static int mixHash(int acc, int multiplier, long color) {
        return (acc + Long.hashCode(color)) * multiplier;
    }

    /** Appends a Compose Color (packed long) as Color's toString writes it, then the next label. */
    public static void appendColor(long color, String nextLabel, StringBuilder sb) {
        sb.append(graphics.ColorValue.asString(color)).append(nextLabel);
    }

    public static int combineHash(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    /** Writes the composite key hash of a node emitted by hand: remembered, then set on the node. */
    public static void applyKeyHash(int keyHash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(keyHash));
        composer.apply(Integer.valueOf(value), setter);
    }

    public static int mixBooleanHash(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }
}
