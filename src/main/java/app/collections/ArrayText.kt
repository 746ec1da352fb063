package app.collections

/** Array-to-text helpers of the Kotlin standard library, for Java callers. */
object ArrayText {
    /** The bytes' texts joined with no separator (joinToString's default-argument mask is [mask]). */
    @JvmStatic
    fun join(bytes: ByteArray, transform: (Byte) -> CharSequence, @Suppress("UNUSED_PARAMETER") mask: Int): String =
        bytes.joinToString("", transform = transform)
}
