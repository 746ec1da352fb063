package app.theme;

import android.content.Context;

import java.util.List;

import org.daldano.androidtv.R;

import preference.OptionsScreen;
import preference.PreferenceCategory;

/** A screen the app-bar screen links to; no code builds entries for it, so it shows only its title. */
public final class BottomAppBarSettings extends OptionsScreen {
    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        getPreferenceScreen().setTitle(R.string.bottom_app_bar);
    }
}
