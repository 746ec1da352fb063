/*
 * Serves as the init function handed to PreferenceCategory.add. When invoked with a
 * PreferenceLink, it sets the link's title, summary and icon for the kind chosen at construction.
 * Kind 12 also points the link at DetailScreen, and any other kind throws IllegalArgumentException
 * on the call.
 */
package settings

import android.os.Build
import app.screens.DetailScreen
import preference.PreferenceLink as LinkBuilder

/**
 * The about links of the app-bar screen: the app's version, the device, and the licences screen
 * (kinds 10 to 12, moved here out of app.guide.ConverterDispatch).
 */
class AboutLinks(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> {
            val builder = value as LinkBuilder
            // This title is a fixed string, while the other kinds resolve string resources through
            // title(resId).
            builder.title = "Quicksilver TV version"
            builder.summary = "quicksilver-tv 0.1.0-dev.152 release"
            builder.icon = 2131230973
            Unit
        }
        11 -> {
            val builder = value as LinkBuilder
            builder.title(2131886737)
            builder.summary = Build.MANUFACTURER + " " + Build.MODEL
            builder.icon = 2131230992
            Unit
        }
        12 -> {
            val builder = value as LinkBuilder
            builder.title(2131886623)
            builder.summary = builder.context.getString(2131886624)
            builder.icon = 2131230950
            builder.destination = DetailScreen::class
            // Null extras make PreferenceLink.create skip copying, so the preference keeps its own
            // empty extras.
            builder.extras = null
            Unit
        }
        else -> throw IllegalArgumentException("AboutLinks $kind")
    }
}
