package app.dsl

import preference.PreferenceCategory
import preference.PreferenceLink

/** Adds to the group a link to another screen, filled by [init]. */
fun PreferenceCategory.link(init: (PreferenceLink) -> Any?) = add(PreferenceLink(context), init)
