/*
 * Turns a click action into a settings entry: create builds a plain androidx Preference whose
 * click listener calls onActivate.
 */
package preference;

import android.content.Context;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function0;

/** An entry that runs onActivate when it is clicked. */
public final class ActionPreference extends PreferenceItem {
    public Function0 onActivate;

    public ActionPreference(Context context) {
        super(context);
    }

    @Override
    protected Preference create() {
        Preference preference = new Preference(context);
        preference.setOnPreferenceClickListener(clicked -> {
            // onActivate must be set before the first click, or this call fails; returning true
            // marks the click as handled.
            onActivate.invoke();
            return true;
        });
        return preference;
    }
}
