package app.util2

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.ImageDecoder
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.view.Display
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import api.EpisodeWithContext
import api.ImageInfo
import api.Movie2
import app.channel.LauncherItem
import app.compose.ContentDefaults
import popup.ContentHost
import app.parameter.ParameterDefinition
import app.ui.TrailingContent
import app.uri.UriUtils
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.Socket
import java.time.Instant
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser

/**
 * Returns a source that reads from this [InputStream].
 */
public fun InputStream.asSource(): b6.d_2 {
    return b6.d_2(this, app.sink.H_2())
}

/**
 * Returns a source for reading bytes from the socket, guarded by a socket timeout.
 */
public fun Socket.source(): b6.d_2 {
    val timeout = c6.f_2(this)
    val source = b6.d_2(getInputStream(), timeout)
    return b6.d_2(timeout, source)
}

/**
 * Creates a simple integer parameter definition.
 *
 * @param key The parameter name
 * @param defaultValue The default integer value
 * @return A parameter definition for the integer
 */
public fun intParameter(key: String, defaultValue: Int) =
    createParameter(key, defaultValue, Int::class)

/**
 * Creates a simple long parameter definition.
 *
 * @param defaultValue The default long value
 * @param key The parameter name
 * @return A parameter definition for the long
 */
public fun longParameter(defaultValue: Long, key: String) =
    createParameter(key, defaultValue, Long::class)

/**
 * Creates a simple boolean parameter definition.
 *
 * @param key The parameter name
 * @param defaultValue The default boolean value
 * @return A parameter definition for the boolean
 */
public fun booleanParameter(key: String, defaultValue: Boolean) =
    createParameter(key, defaultValue, Boolean::class)

/**
 * Creates a simple string parameter definition.
 *
 * @param key The parameter name
 * @param defaultValue The default string value
 * @return A parameter definition for the string
 */
public fun stringParameter(key: String, defaultValue: String) =
    createParameter(key, defaultValue, String::class)

/**
 * Applies synthesized weight and italic style to a Typeface when the font does not provide them.
 * Bit 1 of [required] enables weight synthesis, bit 2 enables style synthesis.
 */
public fun applyTypefaceStyle(required: Int, value: Any, step: V0.y_2, weight: V0.t_2, style: Int): Any {
    if (value !is Typeface) {
        return value
    }

    val weightMatches = (required and 1) != 0 &&
        step.b != weight &&
        weight.a(V0.t_2.n) >= 0 &&
        step.b.k < V0.t_2.n.k

    val styleMatches = (required and 2) != 0 && style != 0

    if (!styleMatches && !weightMatches) {
        return value
    }

    // Before API 28, Typeface.create takes only bold and italic flags, so any synthesized weight
    // becomes plain bold.
    if (Build.VERSION.SDK_INT < 28) {
        // Only style value 1 asks for italic. Any other non-zero style counts as a match but
        // applies no italic.
        val italicToApply = styleMatches && style == 1
        val flags = when {
            italicToApply && weightMatches -> Typeface.BOLD_ITALIC
            weightMatches -> Typeface.BOLD
            italicToApply -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(value, flags)
    }

    // When weight synthesis is off, the current weight is kept, so only italic changes.
    val weightValue = if (weightMatches) weight.k else step.b.k
    val italicValue = styleMatches && style == 1
    return Typeface.create(value, weightValue, italicValue)
}

/**
 * Serializes Data to a ByteArray.
 */
public fun K3.i_2.toByteArray(): ByteArray {
    val values = this.a
    return try {
        val baos = ByteArrayOutputStream()
        DataOutputStream(baos).use { dos ->
            // Write magic bytes
            dos.writeShort(-21521)
            // add data version
            dos.writeShort(1)

            // the number of elements in the map
            dos.writeInt(values.size)

            for ((key, value) in values) {
                // Entries go out in map iteration order. Each entry is a type code, then its
                // value, then its key. readValue expects that layout, so the order must stay in
                // step with the reader.
                writeValue(dos, key as String, value)
            }

            dos.flush()

            // The size is checked only after every entry is written. The IllegalStateException is
            // not an IOException, so it reaches the caller instead of producing an empty array.
            if (dos.size() > 10240) {
                throw IllegalStateException(
                    "Data cannot occupy more than 10240 bytes when serialized"
                )
            }

            baos.toByteArray()
        }
    } catch (e: IOException) {
        // Any IOException ends in an empty array, not a partial one. That includes writeUTF
        // refusing a string over 65535 encoded bytes.
        K3.x_2.e().d(K3.j_2.a, "Error in Data#toByteArray: ", e)
        ByteArray(0)
    }
}

/**
 * Writes a single typed value followed by its key.
 */
public fun writeValue(dos: DataOutputStream, key: String, value: Any?) {
    if (value == null) {
        dos.writeByte(0)
    } else if (value is Boolean) {
        dos.writeByte(1)
        dos.writeBoolean(value)
    } else if (value is Byte) {
        dos.writeByte(2)
        dos.writeByte(value.toInt())
    } else if (value is Int) {
        dos.writeByte(3)
        dos.writeInt(value)
    } else if (value is Long) {
        dos.writeByte(4)
        dos.writeLong(value)
    } else if (value is Float) {
        dos.writeByte(5)
        dos.writeFloat(value)
    } else if (value is Double) {
        dos.writeByte(6)
        dos.writeDouble(value)
    } else if (value is String) {
        dos.writeByte(7)
        dos.writeUTF(value)
    } else if (value is Array<*>) {
        val type = when (value::class) {
            Array<Boolean>::class -> 8
            Array<Byte>::class -> 9
            Array<Int>::class -> 10
            Array<Long>::class -> 11
            Array<Float>::class -> 12
            Array<Double>::class -> 13
            Array<String>::class -> 14
            else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
        }

        dos.writeByte(type)
        // size of the array
        dos.writeInt(value.size)
        for (v in value) {
            when (type) {
                // Null elements in the typed arrays are written as false, 0 or 0.0, so they read
                // back as those values, not as null.
                8 -> dos.writeBoolean((v as? Boolean) ?: false)
                9 -> dos.writeByte((v as? Byte)?.toInt() ?: 0)
                10 -> dos.writeInt((v as? Int) ?: 0)
                11 -> dos.writeLong((v as? Long) ?: 0L)
                12 -> dos.writeFloat((v as? Float) ?: 0f)
                13 -> dos.writeDouble((v as? Double) ?: 0.0)
                // Null string elements are written as this fixed text. readValue turns it back
                // into null, so a real element equal to this text also reads back as null.
                14 -> dos.writeUTF((v as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
            }
        }
    } else {
        throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
    }

    // The key is written after the value.
    dos.writeUTF(key)
}


/**
 * Creates an [ImageDecoder.Source] for the given image source, or null if none can be created.
 */
public fun createImageSource(
    source: a4.r_2,
    options: n4.q_2,
    requireDirect: Boolean,
): ImageDecoder.Source? {
    if (source.fileSystem === b6.n_2.k) {
        source.y()?.let { path ->
            return ImageDecoder.createSource(path.toFile())
        }
    }

    val picturData = source.A()

    if (picturData is a4.a_2) {
        return ImageDecoder.createSource(options.a.assets, picturData.b)
    }

    // The Callable form of ImageDecoder.createSource needs API 29. On older versions this data
    // falls through and null is returned.
    if (picturData is a4.h && Build.VERSION.SDK_INT >= 29) {
        try {
            val afd = picturData.b
            // Reset offset to the start of the data.
            Os.lseek(afd.fileDescriptor, afd.startOffset, OsConstants.SEEK_SET)
            return ImageDecoder.createSource(Callable { afd })
        } catch (err: ErrnoException) {
            // A failed seek returns null straight away and does not try any later branch.
            return null
        }
    }

    if (picturData is a4.s_2) {
        // Only resources of this app's own package are decoded. A resource of another package
        // gives null.
        if (picturData.b == options.a.packageName) {
            return ImageDecoder.createSource(options.a.resources, picturData.c)
        }
    }

    // From API 30 any buffer is accepted. Before that, a non-direct buffer is accepted only when
    // requireDirect is false.
    if (picturData is a4.g_2 &&
        (Build.VERSION.SDK_INT >= 30 || !requireDirect || picturData.b.isDirect)
    ) {
        return ImageDecoder.createSource(picturData.b)
    }

    return null
}



/**
 * Parses a decimal [UInt] from a string, returning null if malformed or overflowing.
 */
public fun String.parseUInt(): UInt? {
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    // Any character below '0' is a sign. Only '+' is accepted, and only if digits follow, so "-5"
    // and "+" give null. Letters fall through and fail the digit check.
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    // The limit starts low and may be raised once, to UInt.MAX_VALUE / 10, the first time the
    // result passes it. Passing the raised limit, or passing the limit again after it was raised,
    // returns null, so only a value that still fits after multiplying by 10 gets multiplied.
    var limitBeforeMul = 119304647u
    var result = 0u
    for (index in start until length) {
        // Character.digit also accepts non-ASCII decimal digits, so those parse like '0' to '9'.
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // The addition can wrap past the top. For example, "4294967295" parses, but "4294967296"
        // gives 4294967290 + 6, which wraps below 4294967290, so null is returned.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses a decimal [ULong] from a string, returning null if malformed or overflowing.
 */
public fun String.parseULong(): ULong? {
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val radix = 10uL
    var result = 0uL
    // This works the same way as parseUInt. The limit is raised once to ULong.MAX_VALUE / 10, and
    // a sum smaller than the value before adding means it wrapped. For example,
    // "18446744073709551615" parses, but one more returns null.
    var limitBeforeMul = 512409557603043100uL
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = digit.toUInt().toULong() + beforeAdding
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Shows a row with the given column content, a flexible spacer and the trailing content.
 */
@Composable
public fun showWeightedRow(content: @Composable ColumnScope.() -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column {
            content()
        }
        // spacedBy puts 12dp on each side of the spacer, so the column and the trailing content
        // are at least 24dp apart, and the spacer pushes the trailing content to the end.
        Spacer(Modifier.weight(1f))
        TrailingContent(androidx.compose.foundation.layout.c_2.o())
    }
}

/**
 * Provides a remembered [ContentHost] through [provider] and renders the content with it.
 */
@Composable
public fun showProvidedContent(
    modifier: Modifier,
    provider: ProvidableCompositionLocal<ContentHost>,
    content: @Composable () -> Unit
) {
    // This state starts as null and survives recomposition.
    val state = remember { mutableStateOf<Any?>(null) }
    val contentHost = rememberModifierState(ContentDefaults.content)

    CompositionLocalProvider(provider provides contentHost) {
        contentHost.renderContent(modifier, state, content)
    }
}

/**
 * Returns the range of adapter positions of the attached children, or null if there are none.
 * The returned range is inclusive on both ends.
 */
public fun RecyclerView.getVisibleRange(): IntRange? {
    if (O() || childCount == 0) {
        return null
    }
    var minIndex = Int.MAX_VALUE
    var maxIndex = Int.MIN_VALUE
    for (i in 0 until childCount) {
        val viewHolder = RecyclerView.M(getChildAt(i))
        // Children without a holder, or without an adapter position (-1), are skipped.
        val position = viewHolder?.c() ?: -1
        if (position != -1) {
            if (position < minIndex) minIndex = position
            if (position > maxIndex) maxIndex = position
        }
    }
    // The range covers the lowest to highest position found, even if positions in between are not
    // attached. If every child was skipped, null is returned.
    return if (minIndex <= maxIndex) minIndex..maxIndex else null
}

/**
 * Suspends until the producer is closed, then runs [block].
 */
public suspend fun ProducerScope<*>.awaitClose2(
    block: () -> Unit,
): Unit {
    try {
        // The scope must be this producer's own Job. A call made from a child coroutine fails
        // here, and block still runs.
        if (coroutineContext[Job] !== this) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        // Only one invokeOnClose handler can be registered per channel, so calling this twice on
        // the same producer throws.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Because block is in finally, it also runs when the wait is cancelled or the check above
        // throws.
        block()
    }
}

/**
 * Remembers a [ContentHost] for the given content and disposes it when it leaves the composition.
 */
@Composable
public fun rememberModifierState(content: d0.d_2): ContentHost {
    // A new host is created whenever content changes.
    val host = remember(content) {
        ContentHost(content)
    }
    // The effect is keyed on the host, so a replaced host is disposed as soon as it changes, not
    // only when the composition ends.
    DisposableEffect(host) {
        onDispose { host.dispose() }
    }
    return host
}

/**
 * Wraps this sink in a buffered sink.
 */
public fun app.sink.E_2.createSink(): b6.z_2 {
    return b6.z_2(this)
}

/**
 * Wraps this source in a buffered source.
 */
public fun app.sink.F_2.createSource(): app.sink.A {
    return app.sink.A(this)
}

/**
 * Creates the emoji font config from the system emoji font provider, or null if none is found.
 */
public fun createEmojiConfig(context: Context): H1.u_2? {
    val signatureLookup: o6.a_2 = if (Build.VERSION.SDK_INT >= 28) {
        H1.c_2()
    } else {
        o6.a_2()
    }
    val packageManager = context.getPackageManager()
    L3.u_2.g(packageManager, "Package manager required to locate emoji font provider")
    val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val providers = packageManager.queryIntentContentProviders(fontProviderIntent, 0)
    var providerInfo: ProviderInfo? = null
    val iterator = providers.iterator()
    while (iterator.hasNext()) {
        val resolveInfo = iterator.next() as ResolveInfo
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // Only providers from system apps are accepted.
        if (applicationInfo != null &&
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        ) {
            // The first provider from a system app wins, and later ones are ignored.
            providerInfo = info
            break
        }
    }
    var fontRequest: x1.c_2? = null
    if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val certificateInformation = signatureLookup.h(packageManager, packageName)
            val certList = ArrayList<ByteArray>()
            for (index in certificateInformation.indices) {
                certList.add(certificateInformation[index].toByteArray())
            }
            // All certificates of the package go into one set, as the single entry of the list.
            val certs = Collections.singletonList(certList)
            fontRequest = x1.c_2(authority, packageName, "emojicompat-emoji-font", certs, null, null)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        }
    }
    // Null comes back both when no system provider is found and when its package lookup failed.
    if (fontRequest == null) {
        return null
    }
    return H1.u_2(H1.t_2(context, fontRequest))
}

/**
 * Returns whether the default display is HDR capable and supports Dolby Vision.
 */
public fun Context.supportsHdr(): Boolean {
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
    // A missing display manager or display gives false. HDR alone is not enough, because Dolby
    // Vision must be listed too.
    return display?.let {
        it.isHdr && it.hdrCapabilities.supportedHdrTypes.any { type ->
            type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
        }
    } ?: false
}

/**
 * Creates a new parameter definition.
 *
 * @param key The unique key for the parameter
 * @param defaultValue The default value for the parameter
 * @param constructor The Kotlin class object of the parameter type (e.g., `Int::class`, `String::class`)
 * @return A [ParameterDefinition] containing the key, default value, and class type.
 */
public fun <T : Any> createParameter(
    key: String,
    defaultValue: T,
    constructor: KClass<T>,
) = ParameterDefinition(key, defaultValue, constructor)

/**
 * Computes the final constraints for text layout from the incoming constraints.
 */
public fun scaleConstraint(
    constraints: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float,
): Long {
    val maxWidth = if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && d1.a_2.d(constraints)) {
        d1.a_2.h(constraints)
    } else {
        Int.MAX_VALUE
    }

    val width = d1.a_2.j(constraints)
    val newWidth = if (width != maxWidth) {
        h5.a_2.h(J.U_2.i(maxIntrinsicWidth), d1.a_2.j(constraints), maxWidth)
    } else {
        maxWidth
    }
    return y0.c_2.u(0, newWidth, 0, d1.a_2.g(constraints))
}

/**
 * Reads a typed value from the input stream given its type code.
 */
public fun readValue(
    dis: DataInputStream,
    type: Byte,
): Serializable? {
    return when (type.toInt()) {
        0 -> null
        1 -> dis.readBoolean()
        2 -> dis.readByte()
        3 -> dis.readInt()
        4 -> dis.readLong()
        5 -> dis.readFloat()
        6 -> dis.readDouble()
        7 -> dis.readUTF()
        8 -> {
            // A negative stored size makes arrayOfNulls throw, and a short stream makes the reads
            // throw an IOException.
            val size = dis.readInt()
            val array = arrayOfNulls<Boolean>(size)
            for (i in 0 until size) {
                array[i] = dis.readBoolean()
            }
            array
        }
        9 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<Byte>(size)
            for (i in 0 until size) {
                array[i] = dis.readByte()
            }
            array
        }
        10 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<Int>(size)
            for (i in 0 until size) {
                array[i] = dis.readInt()
            }
            array
        }
        11 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<Long>(size)
            for (i in 0 until size) {
                array[i] = dis.readLong()
            }
            array
        }
        12 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<Float>(size)
            for (i in 0 until size) {
                array[i] = dis.readFloat()
            }
            array
        }
        13 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<Double>(size)
            for (i in 0 until size) {
                array[i] = dis.readDouble()
            }
            array
        }
        14 -> {
            val size = dis.readInt()
            val array = arrayOfNulls<String>(size)
            for (i in 0 until size) {
                val str = dis.readUTF()
                // The placeholder string stands for a null element.
                array[i] = if (str == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else str
            }
            array
        }
        else -> throw IllegalStateException("Unsupported type $type")
    }
}

/**
 * Gets an attribute value by name from the XML parser.
 */
public fun XmlPullParser.getAttributeValue(name: String): String? {
    val attributeCount = this.attributeCount
    // The first attribute with this name wins, whatever its namespace. Null means no attribute has
    // this name.
    for (i in 0 until attributeCount) {
        if (getAttributeName(i) == name) {
            return getAttributeValue(i)
        }
    }
    return null
}


/**
 * Checks whether the XML parser is currently positioned at the start of a tag with the given name.
 */
public fun XmlPullParser.isStartTag(name: String): Boolean {
    return eventType == XmlPullParser.START_TAG && this.name == name
}

/**
 * Checks whether the XML parser is currently positioned at the end of a tag with the given name.
 */
public fun XmlPullParser.isEndTag(name: String): Boolean {
    return eventType == XmlPullParser.END_TAG && this.name == name
}

/**
 * Reads a variable-length value made of up to three fields; a field is only followed by the next
 * one when all its bits are set. Returns -1 if not enough bits are left.
 */
public fun D2.M_2.readVarLengthValue(
    firstBits: Int,
    secondBits: Int,
    thirdBits: Int,
): Int {
    W5.l.A(maxOf(firstBits, secondBits, thirdBits) <= 31)
    // With widths 5, 8 and 16 the limits are 31 and 255. A first field below 31 is the whole
    // result. A first field of 31 followed by 2 gives 33, and 31 followed by 255 lets the third
    // field add onto 286.
    val firstMax = (1 shl firstBits) - 1
    val secondMax = (1 shl secondBits) - 1
    h5.a_2.d(h5.a_2.d(firstMax, secondMax), (1 shl thirdBits))

    if (b() < firstBits) return -1
    var value = i(firstBits)
    if (value != firstMax) return value
    if (b() < secondBits) return -1
    val second = i(secondBits)
    value += second
    if (second != secondMax) return value
    if (b() < thirdBits) return -1
    return i(thirdBits) + value
}

/**
 * Creates a sink for writing bytes to the [Socket], guarded by a socket timeout.
 */
public fun Socket.sink(): b6.c_2 {
    val timeout = c6.f_2(this)
    val sink = b6.c_2(getOutputStream(), timeout, 1)
    return b6.c_2(timeout, sink, 0)
}

/**
 * Skips 11 fixed bits followed by two optional fields announced by two flag bits.
 */
public fun D2.M_2.skipHeaderFlags() {
    t(3)
    t(8)
    val updatedFrame = h()
    val addTemplate = h()
    if (updatedFrame) t(5)
    if (addTemplate) t(6)
}

/**
 * Skips a block whose layout depends on a 2-bit mode and a variable-length entry count.
 */
public fun D2.M_2.skipBlockData() {
    val mode = i(2)
    if (mode == 0) {
        t(6)
        return
    }
    // The stored count is one less than the number of entries. If the read runs out of bits, -1 +
    // 1 gives 0, so mode 1 passes 0 and the mode 2 loop never runs. Mode 3 reads nothing more.
    val count = readVarLengthValue(5, 8, 16) + 1
    if (mode == 1) {
        t(count * 7)
    } else if (mode == 2) {
        val flag = h()
        val multiplier = if (flag) 1 else 5
        val shortBits = if (flag) 7 else 5
        val longBits = if (flag) 8 else 6

        var index = 0
        while (index < count) {
            val value: Int
            if (h()) {
                t(7)
                value = 0
            } else {
                if (i(2) == 3 && i(shortBits) * multiplier != 0) s()
                value = i(longBits) * multiplier
                if (value != 0 && value != 180) s()
                s()
            }
            // An entry whose value is neither 0 nor 180, followed by a set bit, uses up two of the
            // counted entries.
            if (value != 0 && value != 180 && h()) index++
            index++
        }
    }
}
