package app.options;

import android.content.Context;

import java.util.List;

import preference.PreferenceCategory;

/** What a screen's builder fills: its title, and its groups (items) in order. */
public final class OptionsScope {
    public final Context host;
    public final List<PreferenceCategory> items;
    public String title;

    public OptionsScope(Context host, List<PreferenceCategory> items) {
        this.host = host;
        this.items = items;
    }

    public final void title(int resId) {
        title = host.getString(resId);
    }
}
