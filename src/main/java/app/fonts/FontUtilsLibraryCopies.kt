// Left out of the build: repeat of library code that the first commit gathered into FontUtils: androidx.core
// TypefaceCompatBaseImpl, a text segment iterator, the AtomicHelper of an AbstractFuture, the Compose runtime's
// Operations slots, kotlin AbstractList's index checks, emoji2's consistency set, Guava DoubleUtils, media3's
// BundleCollectionUtil, Compose's Key(nativeKeyCode) and OkHttp's TaskLogger. Callers use the libraries.
package app.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.catalog.QuicksilverUtils
import app.io.Pipe
import app.media.detail.PreferenceDecoder
import app.player.PlayerHost
import app.playback3.PositionInfo
import app.sink.Buffer2
import app.ui.compose.SeekbarColors
import app.util.DimenUtils
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import player.overlay.PlaybackCallback

abstract class FontUtils : T0.d_2 {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    open fun findBestMatch(fonts: Array<x1.h>, style: Int): x1.h? {
        // Bit 1 of style picks the target weight (700 if set, else 400) and bit 2 asks for italic;
        // for style 3 a non-italic font whose c is 400 scores 300 * 2 + 1 = 601.
        Z0.k_2(22)
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: x1.h? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double; an italic mismatch adds one.
            val score = Math.abs(font.c - weight) * 2 + (if (font.d == italic) 0 else 1)
            // Only a strictly lower score replaces the best, so among tied fonts the first in the
            // array wins; an empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    public abstract fun createFromFontFamily(context: Context?, fontFamily: s1.e_2?, resources: Resources?, style: Int): Typeface?

    public abstract fun createFromFontInfo(context: Context?, fonts: Array<x1.h>?, style: Int): Typeface?

    public open fun createFromFontInfoFallback(context: Context?, fontList: List<*>?, style: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    public abstract fun findPreviousIndex(offset: Int): Int

    public abstract fun findNextIndex(offset: Int): Int

    /**
     * The resource goes through the file given by h5.a_2.s, which is deleted on every path: a
     * RuntimeException gives null, any other throwable is rethrown after the delete, and a false
     * result from h5.a_2.k gives null without reading the file.
     */
    public open fun createFromResource(context: Context?, resources: Resources?, resId: Int, name: String?, style: Int): Typeface? {
        val file = h5.a_2.s(context)
        if (file == null) {
            return null
        }
        val typeface: Typeface?
        try {
            typeface = if (h5.a_2.k(file, resources, resId)) Typeface.createFromFile(file.path) else null
        } catch (unused: RuntimeException) {
            file.delete()
            return null
        } catch (th: Throwable) {
            file.delete()
            throw th
        }
        file.delete()
        return typeface
    }

    /**
     * Works like createFromResource, with h5.a_2.l filling the file from the stream; a null file
     * from h5.a_2.s returns null before the stream is touched.
     */
    public open fun createFromStream(context: Context?, stream: InputStream?): Typeface? {
        val file = h5.a_2.s(context)
        if (file == null) {
            return null
        }
        val typeface: Typeface?
        try {
            typeface = if (h5.a_2.l(file, stream)) Typeface.createFromFile(file.path) else null
        } catch (unused: RuntimeException) {
            file.delete()
            return null
        } catch (th: Throwable) {
            file.delete()
            throw th
        }
        file.delete()
        return typeface
    }

    public override fun k(offset: Int): Int {
        return findNextIndex(offset)
    }

    /**
     * Returns the next index only when another index follows it; if either step gives -1 the
     * result is -1.
     */
    public override fun u(offset: Int): Int {
        val next = findNextIndex(offset)
        if (next == -1) {
            return -1
        }
        if (findNextIndex(next) == -1) {
            return -1
        }
        return next
    }

    public override fun l(offset: Int): Int {
        return findPreviousIndex(offset)
    }

    /**
     * The mirror of u: the previous index only when one more lies before it, else -1.
     */
    public override fun t(offset: Int): Int {
        val previous = findPreviousIndex(offset)
        if (previous == -1) {
            return -1
        }
        if (findPreviousIndex(previous) == -1) {
            return -1
        }
        return previous
    }

    public abstract fun newHandle(future: D4.p_2?): D4.o_2?

    public abstract fun listenerOf(future: D4.p_2?): D4.d_2?

    public abstract fun linkNext(node: D4.o_2?, next: D4.o_2?)

    public abstract fun assignThread(node: D4.o_2?, thread: Thread?)

    public abstract fun swapListener(future: D4.p_2?, expected: D4.d_2?, update: D4.d_2?): Boolean

    public abstract fun swapValue(future: D4.p_2?, expected: Any?, update: Any?): Boolean

    public abstract fun swapHandle(future: D4.p_2?, expected: D4.o_2?, update: D4.o_2?): Boolean

    companion object {
        /**
         * The slot sits at offset f - a[b - 1].b + index in e, so b must be at least 1; with b of
         * 0 the read of a[-1] throws.
         */
        fun setSlotAt(operations: W.L_2, index: Int, value: Any?) {
            operations.e[operations.f - operations.a[operations.b - 1].b + index] = value
        }

        /**
         * Both writes share one base offset, computed once, and use the same offset rule as
         * setSlotAt.
         */
        fun setTwoSlots(operations: W.L_2, index: Int, value: Any?, index2: Int, value2: Any?) {
            val base: Int = operations.f - operations.a[operations.b - 1].b
            val slots = operations.e
            slots[index + base] = value
            slots[base + index2] = value2
        }

        /**
         * Valid indices run from 0 to size - 1; checkPosition below also accepts size itself, as
         * an insertion point.
         */
        fun checkIndex(i: Int, i2: Int) {
            if (i < 0 || i >= i2) {
                throw IndexOutOfBoundsException("index: $i, size: $i2")
            }
        }

        fun checkPosition(i: Int, i2: Int) {
            if (i < 0 || i > i2) {
                throw IndexOutOfBoundsException("index: $i, size: $i2")
            }
        }

        /**
         * Bounds are checked before order, so (3, 2, 5) passes the bounds and then fails with
         * IllegalArgumentException, while (3, 6, 5) fails with IndexOutOfBoundsException.
         */
        fun checkRange(i: Int, i2: Int, i3: Int) {
            if (i < 0 || i2 > i3) {
                val str: String = "fromIndex: $i, toIndex: $i2, size: "
                throw IndexOutOfBoundsException(str + i3)
            }
            if (i > i2) {
                throw IllegalArgumentException("fromIndex: $i > toIndex: $i2")
            }
        }

        // Returns the set only when every entry is an int array, otherwise an empty set.
        @Suppress("UNCHECKED_CAST")
        fun loadEmojiConsistencySet(): Set<IntArray> {
            // Reflection lets this run where the platform class is absent: the lookup failure is
            // caught and gives an empty set, as does a null return.
            return try {
                val obj = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                if (obj == null) {
                    return emptySet()
                }
                val set = obj as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return emptySet()
                    }
                }
                set as Set<IntArray>
            } catch (th: Throwable) {
                emptySet()
            }
        }

        /**
         * Returns the 52 stored fraction bits with the implicit leading 1 added for normal values,
         * so 1.0 gives 0x10000000000000; at exponent -1023 (zero and subnormals) the fraction is
         * doubled instead.
         */
        fun toMantissaBits(d: Double): Long {
            if (!isNormalDouble(d)) {
                throw IllegalArgumentException("not a normal value")
            }
            val exponent: Int = Math.getExponent(d)
            val bits: Long = d.toRawBits() and 0xFFFFFFFFFFFFFL
            return if (exponent == -1023) {
                bits shl 1
            } else {
                bits or 0x10000000000000L
            }
        }

        /**
         * Math.getExponent returns 1024 only for infinity and NaN, so those are the only values
         * rejected here.
         */
        public fun isNormalDouble(d: Double): Boolean {
            return Math.getExponent(d) <= 1023
        }

        /**
         * The list is sized to the collection up front and keeps its iteration order, one mapped
         * Bundle per element.
         */
        fun <T> Collection<T>.mapToBundles(mapper: y4.d_2<T, Bundle>): ArrayList<Bundle> {
            val arrayList: ArrayList<Bundle> = ArrayList<Bundle>(size)
            for (item in this) {
                arrayList.add(mapper.apply(item))
            }
            return arrayList
        }

        // Packs the value into the upper 32 bits, leaving the lower half zero.
        fun packToLong(offset: Int): Long {
            return (offset.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        fun <T> List<Bundle?>.mapToImmutableList(mapper: y4.d_2<Bundle, T>): z4.b0_2<T> {
            val builder: z4.F_2<T> = z4.I_2.j()
            for (i in 0 until size) {
                // A null element fails here with a NullPointerException before it reaches the
                // mapper.
                val bundle: Bundle = get(i)!!
                builder.a(mapper.apply(bundle))
            }
            return builder.f()
        }

        // Rounds nanoseconds to the nearest s, ms or µs and right-aligns the text in six columns.
        public fun formatDuration(nanos: Long): String {
            val str: String
            // Negative values subtract half a unit before dividing, so truncation toward zero
            // still rounds to nearest: -1500 ns gives (-1500 - 500) / 1000 = -2 µs.
            if (nanos <= -999500000) {
                str = StringBuilder().append((nanos - 500000000) / 1000000000).append(" s ").toString()
            } else if (nanos <= -999500) {
                str = StringBuilder().append((nanos - 500000) / 1000000).append(" ms").toString()
            } else if (nanos <= 0) {
                str = StringBuilder().append((nanos - 500) / 1000).append(" \u00b5s").toString()
            } else if (nanos < 999500) {
                str = StringBuilder().append((nanos + 500) / 1000).append(" \u00b5s").toString()
            } else if (nanos < 999500000) {
                str = StringBuilder().append((nanos + 500000) / 1000000).append(" ms").toString()
            } else {
                // The unit " s " carries a trailing space so every unit is three characters wide;
                // 1234567 ns formats as "  1 ms".
                str = StringBuilder().append((nanos + 500000000) / 1000000000).append(" s ").toString()
            }
            return String.format("%6s", str)
        }

        public fun logFine(item: Q5.a_2, group: Q5.b_2, label: String) {
            // The label is left-aligned in 22 columns so that the colons of successive lines line
            // up; the message goes out at FINE level.
            Q5.c_2.i.fine(group.b + " " + String.format("%-22s", label) + ": " + item.a)
        }
    }
}
