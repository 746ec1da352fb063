package util

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.util.Base64

/**
 * The text of field [name]: a string as it is, a number or boolean as written ("1", "true"), and
 * "" when the field is missing, null, an object or an array.
 */
fun JsonObject.stringField(name: String): String = (this[name] as? JsonPrimitive)?.contentOrNull.orEmpty()

/**
 * Decodes guide text that the provider sends Base64-encoded; text that is not valid Base64 of
 * UTF-8 is returned as it is.
 */
fun String.decodeText(): String {
    val trimmed = trim()
    if (trimmed.isEmpty()) return ""
    return try {
        val bytes = Base64.getDecoder().decode(trimmed)
        val decoded = Charsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes)).toString()
        decoded
    } catch (e: IllegalArgumentException) {
        this
    } catch (e: java.nio.charset.CharacterCodingException) {
        this
    }
}
