package org.daldano.androidtv.ui.preference;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import settings.PreferenceNavigator;

/**
 * Hosts the settings: a PreferenceNavigator whose arguments are this activity's extras, so that it
 * opens the screen named under "screen" with the arguments under "screen_args".
 */
public final class PreferencesActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PreferenceNavigator navigator = new PreferenceNavigator();
            navigator.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigator)
                    .setPrimaryNavigationFragment(navigator).commitNow();
        }
    }
}
