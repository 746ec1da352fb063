package app.screens

import android.content.Context
import androidx.core.os.bundleOf
import app.dsl.link
import app.serial.ValueConverter
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.util.withContext
import org.daldano.androidtv.R
import preference.OptionsScreen
import preference.PreferenceCategory
import screen.DetailsScreen

/**
 * The licences screen: one link per library that the app uses (res/raw/aboutlibraries.json), with
 * its licences' names, to that library's details.
 */
class DetailScreen : OptionsScreen() {
    override fun build(groups: MutableList<PreferenceCategory>, context: Context) {
        val list = PreferenceCategory(context)
        list.title(R.string.about_licenses)
        for (library in libraries(context)) {
            list.link {
                it.title = library.name
                it.summary = library.licenses.joinToString { license -> ValueConverter(13)(license) as String }
                it.destination = DetailsScreen::class
                it.extras = bundleOf("library" to library.uniqueId)
            }
        }
        groups.add(list)
    }

    companion object {
        /** The app's library list, sorted by name. */
        @JvmStatic
        fun libraries(context: Context): List<Library> = Libs.Builder().withContext(context).build().libraries
    }
}
