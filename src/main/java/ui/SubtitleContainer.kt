package ui

typealias SubtitleContainer = android.view.ViewGroup

/** A view that shows the video. */
interface VideoSurface {
    fun getSurface(): android.view.SurfaceView?
}
