package app.work

import app.playback3.RepeatMode
import app.playback3.ShuffleMode
import kotlinx.coroutines.flow.MutableStateFlow

/** Player settings shared by all components. */
class PlayerConfig {
    var volumeState: MutableStateFlow<Float> = MutableStateFlow(1f)
    var positionProvider: Any? = null
    var durationProvider: Any? = null
    /** The play order (shuffle) chosen by the user. */
    val updates = MutableStateFlow(ShuffleMode.DEFAULT)
    val repeatMode = MutableStateFlow(RepeatMode.NONE)
}
