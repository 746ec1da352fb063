/*
 * Static helpers for the catalog UI: bit and float packing, card identity checks, neighbour lookup
 * in a channel list, index and range guards, array insert and remove copies, permission checks,
 * version parsing, edge-effect fling absorption and theme-aware ColorStateList loading. Most
 * methods keep no state between calls. getColorStateListCompat is the exception: it reads and
 * writes the shared ColorStateListCache.CACHE only while holding ColorStateListCache.LOCK, and it
 * reuses a per-thread TypedValue.
 */
package app.catalog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import org.daldano.androidtv.R;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.unit.Density;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.widget.EdgeEffectCompat;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.error.NoDefinitionFoundException;
import org.koin.core.scope.Scope;

public abstract class QuicksilverUtils {
    /**
     * Takes the five bits that start at shift, giving 0..31 even for negative values; e.g. value
     * 108 (0b1101100) with shift 2 gives 0b11011 = 27.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    public static final boolean isUniformCorners(RoundRect rect) {
        return RoundRectUtils.isUniformCorners(rect);
    }

    /**
     * Returns (previous, current, next) around the first channel whose id equals channelId,
     * wrapping at both ends, or null when the id is absent or the list has fewer than two entries.
     * With three channels and a match at index 0 the triple is (index 2, 0, 1); with two channels,
     * previous and next are the same element.
     */
    public static final Triple findNeighborChannels(String channelId, List channels) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Iterator iterator = channels.iterator();
        int index = 0;
        // Linear scan: index ends as the position of the first match, or -1 once the iterator runs
        // out.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((app.iptv.IptvChannel) iterator.next()).id, channelId)) {
                break;
            }
            index++;
        }
        if (index < 0 || channels.size() < 2) {
            return null;
        }
        int size = channels.size();
        return new Triple(channels.get((index - 1 + size) % size), channels.get(index), channels.get((index + 1) % size));
    }

    /** Fling deceleration of the platform's spline: ln(0.78) / ln(0.9). */
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);

    /**
     * Looks for the not-exported receiver permission under the application package name, then on
     * API 29+ under the op package name. A checkSelfPermission result of 0 means granted; if
     * neither name is granted, a RuntimeException names the last one tried.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            return permission;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                return permission;
            }
        }
        throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
    }

    /**
     * ORs the raw float bits into the low 32 bits; the mask stops a negative int bit pattern from
     * sign-extending into the high half. The low half of bits must already be zero, or the two
     * values mix.
     */
    public static final long withFloatBits(long bits, float value) {
        long floatBits = Float.floatToRawIntBits(value) & 4294967295L;
        return bits | floatBits;
    }

    /**
     * QuicksilverCards match by item alone and BrowseLetterCards by letter alone, ignoring their
     * other fields; mixed or other types never match.
     */
    public static final boolean isSameCard(Object first, Object second) {
        if (first instanceof QuicksilverCard && (second instanceof QuicksilverCard)) {
            return Intrinsics.areEqual(((QuicksilverCard) first).item, ((QuicksilverCard) second).item);
        }
        if ((first instanceof BrowseLetterCard) && (second instanceof BrowseLetterCard)) {
            return Intrinsics.areEqual(((BrowseLetterCard) first).letter, ((BrowseLetterCard) second).letter);
        }
        return false;
    }

    /** The grid's DiffCallback test for the same card: {@link #isSameCard}. */
    public static final boolean sameGridCell(Object first, Object second) {
        return isSameCard(first, second);
    }

    /** A color resource resolved against the context's theme. */
    public static final int resolveColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }

    /** {@code value.sp} for Java callers: the packed TextUnit in scaled pixels. */
    public static final long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /**
     * radius carries X in the high 32 bits and Y in the low 32 bits as float bit patterns; both
     * values are applied to all four corners of the RoundRect.
     */
    public static final RoundRect createCornerRadii(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 4294967295L));
        long high = ((long) Float.floatToRawIntBits(radiusX)) << 32;
        long packed = (Float.floatToRawIntBits(radiusY) & 4294967295L) | high;
        return androidx.compose.ui.geometry.RoundRectKt.RoundRect(left, top, right, bottom, radiusX, radiusY);
    }

    /**
     * Estimates the fling distance from velocity with the platform spline model. If that distance
     * is at most the effect's current stretch times threshold, the rounded velocity goes to
     * onAbsorb and velocity is returned as consumed; otherwise the method returns 0.
     */
    public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float threshold, Density density) {
        float friction = android.view.ViewConfiguration.getScrollFriction();
        // Gravity in inches per second squared, times 160 dots per inch, times 0.84, scaled by
        // screen density, gives the scroller's physical coefficient.
        double physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double flingFriction = friction * physicalCoefficient;
        double log = Math.log(scaledVelocity / flingFriction);
        // distance = flingFriction * exp(r / (r - 1) * ln(0.35 * |velocity| / flingFriction)) with
        // r = DECELERATION_RATE; it grows with |velocity| and is 0 for a zero velocity, where the
        // log is negative infinity.
        float flingDistance = (float) (Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * log) * flingFriction);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 31 the stretch is taken as 0, so the absorb branch is reached only when the
        // distance is 0, that is, for a zero velocity.
        if (flingDistance <= (sdk >= 31 ? EdgeEffectCompat.getDistance(edgeEffect) : 0.0F) * threshold) {
            int absorbVelocity = MathKt.roundToInt(velocity);
            if (sdk >= 31) {
                edgeEffect.onAbsorb(absorbVelocity);
                return velocity;
            }
            // Before API 31 an effect that is still animating is left alone, yet the velocity is
            // still reported as consumed.
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(absorbVelocity);
            }
            return velocity;
        }
        return 0.0F;
    }

    /**
     * Prepares a one-line label that ends in an ellipsis, takes its drawable state from its
     * parent, and is coloured from the surface text selector through the cache below.
     */
    public static final void configureSingleLine(TextView textView) {
        textView.setDuplicateParentStateEnabled(true);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getColorStateListCompat(textView.getContext(), R.color.selector_text_on_surface));
    }

    /**
     * Returns a new array two elements longer, with first and second at index and index + 1 and
     * the old elements from index onward shifted right by two; index must lie in 0..source.length.
     * E.g. [a, b, c] at index 1 with x and y gives [a, x, y, b, c].
     */
    public static final Object[] insertTwo(Object[] source, int index, Object first, Object second) {
        Object[] copy = new Object[source.length + 2];
        ArraysKt.copyInto(source, copy, 0, 0, index);
        ArraysKt.copyInto(source, copy, index + 2, index, source.length);
        copy[index] = first;
        copy[index + 1] = second;
        return copy;
    }

    /**
     * Returns a new array without the pair at index and index + 1; e.g. [a, x, y, b] at index 1
     * gives [a, b]. A source shorter than two throws NegativeArraySizeException.
     */
    public static final Object[] removeTwo(int index, Object[] source) {
        Object[] copy = new Object[source.length - 2];
        ArraysKt.copyInto(source, copy, 0, 0, index);
        ArraysKt.copyInto(source, copy, index, index + 2, source.length);
        return copy;
    }

    /**
     * Single-slot form of removeTwo: [a, b, c] at index 1 gives [a, c].
     */
    public static final Object[] removeOne(int index, Object[] source) {
        Object[] copy = new Object[source.length - 1];
        ArraysKt.copyInto(source, copy, 0, 0, index);
        ArraysKt.copyInto(source, copy, index, index + 1, source.length);
        return copy;
    }

    public abstract View getChildAt(int index);

    public abstract boolean isExpanded();

    /**
     * Requires 0 <= startIndex <= endIndex <= size. The bounds test runs first and throws
     * IndexOutOfBoundsException; a reversed pair that is within bounds throws
     * IllegalArgumentException.
     */
    public static void checkStartEndIndex(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: " + size);
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException("startIndex: " + startIndex + " > endIndex: " + endIndex);
        }
    }

    /**
     * Element index: the valid range is 0..size - 1, so a size of 0 rejects every index.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Insertion position: size itself is allowed, e.g. index 3 with size 3 passes.
     */
    public static final void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Same rules and order of checks as checkStartEndIndex, but with from/to wording in the
     * messages.
     */
    public static void checkFromToBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static final void requireFromToBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Returns 0 when granted and -1 when not. Below API 33, POST_NOTIFICATIONS is answered from
     * whether notifications are enabled, because that runtime permission does not exist there.
     * Every other permission is checked against this process's pid and uid.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) ? context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) : NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1;
    }

    /**
     * Sums the lengths in a long so the total can be checked against int range before allocating,
     * then copies each array in argument order. E.g. {1, 2} and {3} give {1, 2, 3}; no arguments
     * give an empty array.
     */
    public static long[] concatLongArrays(long[]... arrays) {
        int length = arrays.length;
        long totalLength = 0;
        for (int index = 0; index < length; index++) {
            totalLength += arrays[index].length;
        }
        int total = (int) totalLength;
        // Casting to int and comparing back catches a total above Integer.MAX_VALUE, which
        // checkArgument reports as IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(totalLength == ((long) total), "the total number of elements (%s) in the arrays must fit in an int", totalLength);
        long[] result = new long[total];
        int count = arrays.length;
        int offset = 0;
        for (int index = 0; index < count; index++) {
            long[] array = arrays[index];
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Trims value and matches the whole string against ReleaseVersion.PATTERN, returning null on
     * no match. Groups 1 to 3 become major, minor and patch; a missing or blank fourth group
     * becomes a null label.
     */
    public static ReleaseVersion parseVersion(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MatchResult match = ReleaseVersion.PATTERN.matchEntire(StringsKt.trim((CharSequence) value).toString());
        if (match == null) {
            return null;
        }
        int major = Integer.parseInt(match.getGroupValues().get(1));
        int minor = Integer.parseInt(match.getGroupValues().get(2));
        int patch = Integer.parseInt(match.getGroupValues().get(3));
        String suffix = (String) CollectionsKt.getOrNull(match.getGroupValues(), 4);
        String label = suffix != null && !StringsKt.isBlank(suffix) ? suffix : null;
        return new ReleaseVersion(major, minor, patch, label);
    }

    /**
     * The result is cached per (resources, theme) key. A cached entry is used only while both the
     * configuration and the theme hash still match; otherwise it is dropped and the list is
     * rebuilt.
     */
    public static ColorStateList getColorStateListCompat(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCache.Key key = new ColorStateListCache.Key(resources, theme);
        ColorStateList colorStateList = null;
        ColorStateList cached = null;
        synchronized (ColorStateListCache.LOCK) {
            SparseArray entries = (SparseArray) ColorStateListCache.CACHE.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCache.Entry entry = (ColorStateListCache.Entry) entries.get(resId);
                if (entry != null) {
                    // A null theme matches only an entry whose stored theme hash is 0.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))) {
                        cached = entry.value;
                    } else {
                        // Removing the stale entry lets the rebuilt list be appended under the
                        // same resId below.
                        entries.remove(resId);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // One TypedValue per thread is reused for resource lookups instead of being allocated on
        // each call.
        ThreadLocal typedValueHolder = ColorStateListCache.TYPED_VALUE;
        TypedValue typedValue = (TypedValue) typedValueHolder.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueHolder.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        int type = typedValue.type;
        // Plain color ints are left to the framework; anything else is inflated from XML.
        if (type < 28 || type > 31) {
            // The parser is closed in finally whether inflation succeeds or throws; after a
            // failure colorStateList stays null and the framework path below is used.
            XmlResourceParser parser = resources.getXml(resId);
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
            } catch (Exception exception) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception);
            } finally {
                parser.close();
            }
        }
        // Only lists inflated here are cached; the framework result from getColorStateList is
        // returned without caching.
        if (colorStateList != null) {
            synchronized (ColorStateListCache.LOCK) {
                WeakHashMap cache = ColorStateListCache.CACHE;
                SparseArray entries = (SparseArray) cache.get(key);
                if (entries == null) {
                    entries = new SparseArray();
                    cache.put(key, entries);
                }
                entries.append(resId, new ColorStateListCache.Entry(colorStateList, key.resources.getConfiguration(), theme));
            }
        } else {
            colorStateList = resources.getColorStateList(resId, theme);
        }
        return colorStateList;
    }

    /**
     * Puts 1 in the high 32 bits and value, converted to float, in the low 32 bits; e.g. 2 gives
     * 0x0000000140000000.
     */
    public static final long packFloatBits(int value) {
        return withFloatBits(4294967296L, value);
    }

    /**
     * Folds the high half into the low half, as Long.hashCode does; e.g. 0x0000000100000002 gives
     * 1 ^ 2 = 3.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so nothing is wrapped and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
