package app.util2

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * Returns whether the device is treated as a TV: it has no touchscreen, is in television or
 * undefined UI mode, or supports HDMI-CEC.
 */
public fun Context.isAndroidTv(): Boolean {
    val uiModeManager = getSystemService(UiModeManager::class.java)
    // If the UiModeManager is null, contains(null) is false, so only the other two checks decide.
    val isTvMode = listOf(
        Configuration.UI_MODE_TYPE_TELEVISION,
        Configuration.UI_MODE_TYPE_UNDEFINED
    ).contains(uiModeManager?.currentModeType)

    val hasHdmiCecFeature = packageManager.hasSystemFeature("android.hardware.hdmi.cec")

    val hasTouchscreenFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    // Any single condition is enough. A device without a touchscreen counts as a TV whatever its
    // UI mode.
    return !hasTouchscreenFeature or (isTvMode or hasHdmiCecFeature)
}

/**
 * Returns a formatted string for the given plural resource identifier, number, and optional list of
 * additional arguments. The number is passed as the first format argument.
 */
public fun Context.getQuantityString2(
    id: Int,
    number: Number,
    vararg formatArgs: Any,
): String {
    val resources = resources
    // The quantity is the number truncated to Int, but the format gets the original number. For
    // example, 1.5 selects the form for 1 and prints 1.5.
    val quantityString = resources.getQuantityString(id, number.toInt(), number, *formatArgs)
    return quantityString
}
