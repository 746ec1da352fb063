package org.daldano.androidtv.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import app.net.RequestHeaders
import coil3.Image
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.network.httpHeaders
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.request.target
import org.koin.core.component.KoinComponent
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.withSign

/**
 * An ImageView that loads its image from a URL with Coil. While loading it shows the image's
 * blurhash, when one is given, or else the placeholder drawable.
 */
class AsyncImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs), KoinComponent {
    /**
     * Java callers compiled against the constructor with default arguments pass its defaults mask
     * last; the mask only says that attrs and the style are left at their defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this(context, attrs)

    /** False keeps full ARGB_8888 colour; true lets Coil decode opaque images as RGB_565. */
    var allowRgb565: Boolean = true

    private var request: Disposable? = null

    /**
     * Loads [url] into this view. [blurHash] is decoded at [blurHashWidth] pixels wide with
     * [aspectRatio] (width / height) for the placeholder; [placeholder] stands in when there is no
     * blurhash and also shows on failure. [onResult] hears whether the image loaded. A null URL
     * shows the placeholder and reports failure.
     */
    fun load(
        url: String?,
        blurHash: String? = null,
        placeholder: Drawable? = null,
        aspectRatio: Double = 1.0,
        blurHashWidth: Int = 32,
        headers: RequestHeaders? = null,
        crossfade: Boolean = false,
        onResult: ((Boolean) -> Unit)? = null,
    ) {
        clear()
        val blurred = blurHash?.let { decodeBlurHash(it, blurHashWidth, aspectRatio) }
        val waiting: Image? = (blurred ?: placeholder)?.asImage()
        if (url == null) {
            setImageDrawable(blurred ?: placeholder)
            onResult?.invoke(false)
            return
        }
        val builder = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(waiting)
            .error(placeholder?.asImage() ?: waiting)
            .crossfade(crossfade)
            .allowRgb565(allowRgb565)
            .listener(
                onSuccess = { _, _ -> onResult?.invoke(true) },
                onError = { _, _ -> onResult?.invoke(false) },
            )
        if (headers != null) builder.httpHeaders(headers.toNetworkHeaders())
        request = SingletonImageLoader.get(context).enqueue(builder.build())
    }

    /** Cancels a load still running; the current drawable stays. */
    fun clear() {
        request?.dispose()
        request = null
    }

    override fun onDetachedFromWindow() {
        clear()
        super.onDetachedFromWindow()
    }

    private fun decodeBlurHash(hash: String, width: Int, aspectRatio: Double): Drawable? {
        if (width <= 0 || aspectRatio <= 0.0) return null
        val height = (width / aspectRatio).roundToInt().coerceAtLeast(1)
        val bitmap = BlurHash.decode(hash, width, height) ?: return null
        return BitmapDrawable(resources, bitmap)
    }
}

/** Decodes the compact "blurhash" form of an image into a small bitmap. */
internal object BlurHash {
    private const val CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#\$%*+,-.:;=?@[]^_{|}~"

    fun decode(hash: String, width: Int, height: Int): Bitmap? {
        if (hash.length < 6) return null
        val sizeFlag = decode83(hash, 0, 1) ?: return null
        val numX = sizeFlag % 9 + 1
        val numY = sizeFlag / 9 + 1
        if (hash.length != 4 + 2 * numX * numY) return null
        val maxAc = ((decode83(hash, 1, 2) ?: return null) + 1) / 166f
        val colors = Array(numX * numY) { i ->
            if (i == 0) {
                val value = decode83(hash, 2, 6) ?: return null
                floatArrayOf(srgbToLinear(value shr 16), srgbToLinear((value shr 8) and 255), srgbToLinear(value and 255))
            } else {
                val from = 4 + i * 2
                val value = decode83(hash, from, from + 2) ?: return null
                floatArrayOf(
                    signedPow2((value / (19 * 19) - 9) / 9f) * maxAc,
                    signedPow2(((value / 19) % 19 - 9) / 9f) * maxAc,
                    signedPow2((value % 19 - 9) / 9f) * maxAc,
                )
            }
        }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until numY) {
                    for (i in 0 until numX) {
                        val basis = (cos(PI * x * i / width) * cos(PI * y * j / height)).toFloat()
                        val color = colors[i + j * numX]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                pixels[x + width * y] = Color.rgb(linearToSrgb(r), linearToSrgb(g), linearToSrgb(b))
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun decode83(text: String, from: Int, to: Int): Int? {
        var result = 0
        for (index in from until to) {
            val digit = CHARS.indexOf(text[index])
            if (digit < 0) return null
            result = result * 83 + digit
        }
        return result
    }

    private fun signedPow2(value: Float): Float = value.pow(2f).withSign(value)

    private fun srgbToLinear(value: Int): Float {
        val v = value / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    private fun linearToSrgb(value: Float): Int {
        val v = value.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) (v * 12.92f * 255f + 0.5f).toInt()
        else ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255f + 0.5f).toInt()
    }
}
