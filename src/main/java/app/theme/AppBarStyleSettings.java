package app.theme;

import android.content.Context;

import app.options.OptionsScope;
import app.serial.ValueConverter;

import java.util.List;

import preference.OptionsScreen;
import preference.PreferenceCategory;

/**
 * The app-bar screen: links to the top and bottom app bars, the appearance and the navigation pill,
 * then the about links (ValueConverter kind 15 builds it).
 */
public final class AppBarStyleSettings extends OptionsScreen {
    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        OptionsScope options = new OptionsScope(context, groups);
        new ValueConverter(15).invoke(options);
        getPreferenceScreen().setTitle(options.title);
    }
}
