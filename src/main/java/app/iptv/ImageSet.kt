package app.iptv

/**
 * What the Live TV player shows now: the current item, its position (-1 for none) and whether it
 * has been shown. Decoder recovery and failures reset all three.
 */
class ImageSet {
    var current: Any? = null
    var currentPositionMs: Long = -1L
    var currentShown: Boolean = false
}
