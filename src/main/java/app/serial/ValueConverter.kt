/*
 * Configures settings-screen builders and extracts display values through one function object
 * whose integer kind picks the behaviour. Kind 15 builds the app bar options screen: one group
 * holds four links, each configured by a nested ValueConverter of kind 16 to 19, and a second
 * group holds AboutLinks entries. Link kinds set a title, an icon and a destination class, clear
 * extras and return Unit.
 */
package app.serial

import api.Episode
import app.dsl.link
import app.options.OptionsScope as OptionsScreenBuilder
import app.theme.AppBarStyleSettings
import app.theme.BottomAppBarSettings
import app.theme.NavigationPillSettings
import app.theme.ThemeSettings
import app.theme.TopAppBarSettings
import com.mikepenz.aboutlibraries.entity.License
import org.daldano.androidtv.R
import preference.PreferenceCategory as OptionsGroup
import preference.PreferenceLink as LinkBuilder
import settings.AboutLinks

// One callable shared by many small lambdas; [kind] selects which body runs.
@Suppress("UNCHECKED_CAST")
class ValueConverter(val kind: Int) : (Any?) -> Any? {

  /**
   * Each branch casts value to the type its kind expects, so a mismatched argument throws
   * ClassCastException; any unlisted kind, such as 0 or 20, takes the Episode branch.
   */
  override fun invoke(value: Any?): Any? = when (kind) {
    13 -> (value as License).name
    // Unlike kinds 16 to 19, this link gets no summary.
    14 -> {
      (value as LinkBuilder).apply {
        title(R.string.app_bar_style)
        icon = R.drawable.ic_app_bar_style
        destination = AppBarStyleSettings::class
        extras = null
      }
      Unit
    }
    15 -> {
      val screen = value as OptionsScreenBuilder
      screen.title(R.string.group_app_bar)
      // Both groups are built on the screen's host, so each shares its context.
      val context = screen.host
      val links = OptionsGroup(context)
      links.link(ValueConverter(16))
      links.link(ValueConverter(17))
      links.link(ValueConverter(18))
      links.link(ValueConverter(19))
      // The links group is added to items before the visibility group.
      val groups = screen.items
      groups.add(links)
      val visibility = OptionsGroup(context)
      visibility.title(R.string.visibility_subtitle)
      visibility.link(AboutLinks(10))
      visibility.link(AboutLinks(11))
      visibility.link(AboutLinks(12))
      groups.add(visibility)
      Unit
    }
    16 -> {
      (value as LinkBuilder).apply {
        title(R.string.top_app_bar)
        // The summary text is resolved through the builder's own context.
        summary = context.getString(R.string.top_app_bar_desc)
        icon = R.drawable.ic_app_bar_top
        destination = TopAppBarSettings::class
        extras = null
      }
      Unit
    }
    17 -> {
      (value as LinkBuilder).apply {
        title(R.string.bottom_app_bar)
        summary = context.getString(R.string.bottom_app_bar_desc)
        icon = R.drawable.ic_app_bar_bottom
        destination = BottomAppBarSettings::class
        extras = null
      }
      Unit
    }
    18 -> {
      (value as LinkBuilder).apply {
        title(R.string.appearance_settings)
        summary = context.getString(R.string.app_bar_appearance_desc)
        icon = R.drawable.ic_edit_appearance
        destination = ThemeSettings::class
        extras = null
      }
      Unit
    }
    19 -> {
      (value as LinkBuilder).apply {
        title(R.string.navigation_pill)
        summary = context.getString(R.string.navigation_pill_desc)
        icon = R.drawable.ic_navigation_pill
        destination = NavigationPillSettings::class
        extras = null
      }
      Unit
    }
    23 -> {
      // The cast only checks that the value is a Long; the value is then dropped and Unit is
      // returned.
      value as Long
      Unit
    }
    else -> (value as Episode).title
  }
}
