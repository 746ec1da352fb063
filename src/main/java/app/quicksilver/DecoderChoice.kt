package app.quicksilver

/** Which decoder the next playback attempt uses, or which codec it leaves out. */
interface DecoderChoice {
    object HardwareDecoder : DecoderChoice

    object SoftwareDecoder : DecoderChoice

    object DefaultDecoder : DecoderChoice

    companion object {
        fun ExcludeVideoCodec(codec: String): CodecExclusion = app.quicksilver.ExcludeVideoCodec(codec)

        fun ExcludeAudioCodec(codec: String): CodecExclusion = app.quicksilver.ExcludeAudioCodec(codec)
    }
}

/** A choice that plays again without one codec (ExcludeVideoCodec, ExcludeAudioCodec). */
interface CodecExclusion : DecoderChoice
