package app.ui

import android.view.Display
import app.settings.FrameRateMatching

/**
 * Display-mode helpers of refresh-rate matching, chosen by [kind]: 1 ranks a mode by resolution as
 * [matching] asks (matching the refresh rate alone puts the largest mode, of [largestArea] pixels,
 * first); any other kind labels a mode for the log.
 */
class DisplayModeSelector(
    private val largestArea: Int,
    private val kind: Int,
    private val matching: FrameRateMatching?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val mode = value as Display.Mode
        return when (kind) {
            1 -> if (matching == FrameRateMatching.REFRESH_RATE) largestArea - mode.physicalWidth * mode.physicalHeight else 0
            else -> "${mode.modeId}:${mode.physicalWidth}x${mode.physicalHeight}@${mode.refreshRate}"
        }
    }
}
