package app.playback3

/** The size of the decoded video in pixels; 0×0 until the player reports one. */
data class VideoSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val UNKNOWN = VideoSize(0, 0)
    }
}
