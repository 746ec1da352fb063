package app.format

/** Formats one byte; kind 6 as two lowercase hex digits. */
class ByteFormatter(val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = when (kind) {
        6 -> "%02x".format(b)
        else -> throw IllegalArgumentException("No ByteFormatter kind $kind")
    }
}
