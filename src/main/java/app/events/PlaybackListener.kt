/*
 * Implemented by PlayerEngine, which copies buffering, state, errors and video size into its flows
 * and leaves the item-end and aspect-ratio callbacks empty.
 */
package app.events

import app.playback2.PlaybackItem
import app.playback3.PlaybackErrorInfo
import app.playback3.PlaybackState

/** What the player backend reports to its host. */
interface PlaybackListener {
    fun onBufferingChanged(buffering: Boolean)
    fun onStateChanged(state: PlaybackState)
    fun onError(error: PlaybackErrorInfo)
    fun onItemEnded(item: PlaybackItem)
    fun onVideoSizeChanged(width: Int, height: Int)
    fun onAspectRatioChanged(ratio: Float)
}
