/*
 * Builds the first settings screen as one category of five links. Four plain links are made by the
 * helper, each opening a screen class. The fifth is paired with a ValueConverter of kind 14. The
 * category is added to groups only after all links are in it.
 */
package app.theme;

import android.content.Context;

import java.util.List;

import app.serial.ValueConverter;

import kotlin.jvm.internal.Reflection;

import org.daldano.androidtv.R;

import preference.OptionsScreen;
import preference.PreferenceCategory;
import preference.PreferenceLink;

import screen.DurationScreen;
import screen.ServerUsersScreen;
import screen.StorageScreen;

/** The first settings screen: links to the appearance, delay, storage, users and app-bar screens. */
public final class Catalog extends OptionsScreen {
    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        PreferenceCategory links = new PreferenceCategory(context);
        links.add(link(context, R.string.appearance_settings, ThemeSettings.class));
        links.add(link(context, R.string.duration_setting_title, DurationScreen.class));
        links.add(link(context, R.string.storage_clear_cache, StorageScreen.class));
        links.add(link(context, R.string.pref_users, ServerUsersScreen.class));
        // This link skips the helper, so no title or destination is set on it here.
        links.add(new PreferenceLink(context), new ValueConverter(14));
        groups.add(links);
    }

    /**
     * The Java class is turned into its Kotlin class, the form the link's destination field holds.
     */
    private static PreferenceLink link(Context context, int title, Class destination) {
        PreferenceLink link = new PreferenceLink(context);
        link.title(title);
        link.destination = Reflection.getOrCreateKotlinClass(destination);
        return link;
    }
}
