package app.uri

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the image provider's content URIs with this install's key, so that ImageProvider serves
 * only the URIs the app handed out (to the launcher's channels) and refuses any other.
 */
object UriUtils {
    /** The install's random HMAC-SHA256 key, made on first use and kept in the app's preferences. */
    @JvmStatic
    @Synchronized
    fun getSigningKey(context: Context): ByteArray {
        val prefs = context.getSharedPreferences("quicksilver_image_provider", Context.MODE_PRIVATE)
        prefs.getString("signing_key", null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString("signing_key", Base64.encodeToString(key, Base64.NO_WRAP)).apply()
        return key
    }

    /** What is signed: the URI with every query parameter but the signature, in order. */
    @JvmStatic
    fun getPayload(uri: Uri): String {
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name != "sig") uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.build().toString()
    }

    /** The URI with its signature added as the last query parameter, "sig" (lowercase hex). */
    @JvmStatic
    fun resolve(context: Context, uri: Uri): Uri {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(getSigningKey(context), "HmacSHA256")) }
        val sig = mac.doFinal(getPayload(uri).toByteArray()).joinToString("") { "%02x".format(it) }
        return uri.buildUpon().appendQueryParameter("sig", sig).build()
    }
}
