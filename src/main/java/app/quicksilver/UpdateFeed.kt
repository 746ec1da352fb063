package app.quicksilver

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/** Reads the whole stream as UTF-8 text, failing once it is longer than [maxBytes]. */
fun InputStream.readBoundedText(maxBytes: Int): String {
    val output = ByteArrayOutputStream()
    val buffer = ByteArray(8 * 1024)
    while (true) {
        val read = read(buffer)
        if (read < 0) break
        if (output.size() + read > maxBytes) throw IOException("The update feed is larger than $maxBytes bytes")
        output.write(buffer, 0, read)
    }
    return output.toString(Charsets.UTF_8.name())
}

/** The feed's manifest; an empty feed has none. */
fun parseManifest(text: String): UpdateManifest? {
    if (text.isBlank()) return null
    @Suppress("UNCHECKED_CAST")
    return UpdateChecker.json.decodeFromString(UpdateManifest.Companion.serializer() as kotlinx.serialization.KSerializer<UpdateManifest>, text)
}
