/*
 * Gives OptionsScreen one untitled group holding a single ListPreference, which ActionDispatcher
 * kind 13 fills using the group and this screen. ScreenGetter and ScreenSetter read and write the
 * delay through userSettings.
 */
package screen;

import android.content.Context;

import app.prefs.UserSettings;
import app.ui.tasks.ActionDispatcher;

import java.util.List;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.koin.java.KoinJavaComponent;

import preference.ListPreference;
import preference.OptionsScreen;
import preference.PreferenceCategory;

/** The delay screen: one list of durations, kept as milliseconds in UserSettings. */
public final class DurationScreen extends OptionsScreen {
    public static final KProperty[] delegatedProperties = new KProperty[0];
    /**
     * Koin resolves UserSettings on the first getValue, not when the screen is created.
     */
    public final Lazy userSettings = KoinJavaComponent.inject(UserSettings.class);

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        PreferenceCategory category = new PreferenceCategory(context);
        // This is the group's only entry, so its key is "0.0".
        category.add(new ListPreference(context), new ActionDispatcher(category, this, 13));
        groups.add(category);
    }
}
