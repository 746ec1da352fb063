package preference;

import android.content.Context;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function0;

/**
 * One entry of a settings screen as its builders fill it; OptionsScreen turns it into the
 * androidx Preference that shows it. It is shown only while its condition, if any, returns true.
 */
public abstract class PreferenceItem {
    public final Context context;
    public String title;
    public String summary;
    public int icon;
    public Function0 condition;

    protected PreferenceItem(Context context) {
        this.context = context;
    }

    public final void title(int resId) {
        title = context.getString(resId);
    }

    protected abstract Preference create();

    final Preference build(String key) {
        Preference preference = create();
        preference.setKey(key);
        preference.setPersistent(preference.getPreferenceDataStore() != null);
        preference.setTitle(title);
        if (summary != null) {
            preference.setSummary(summary);
        }
        if (icon != 0) {
            preference.setIcon(icon);
        }
        if (condition != null) {
            preference.setVisible((Boolean) condition.invoke());
        }
        return preference;
    }
}
