/*
 * Turns plain group descriptions into an androidx preference hierarchy. A subclass's build fills a
 * list of PreferenceCategory objects, and onCreatePreferences then makes an androidx category per
 * group, keyed "group" plus its index, and a Preference per entry. Because keys come from
 * positions, inserting an entry shifts the keys of every entry after it in that group.
 */
package preference;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen: build fills its groups, which are shown in order, each entry under the key
 * "group.entry" (its position).
 */
public abstract class OptionsScreen extends PreferenceFragmentCompat {
    protected abstract void build(List<PreferenceCategory> groups, Context context);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = requireContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        // The screen is installed before build runs, so a subclass can already use
        // getPreferenceScreen inside build. Each call makes a fresh screen, so calling this method
        // again rebuilds everything rather than appending.
        setPreferenceScreen(screen);
        List<PreferenceCategory> groups = new ArrayList<>();
        build(groups, context);
        for (int g = 0; g < groups.size(); g++) {
            androidx.preference.PreferenceCategory category = new androidx.preference.PreferenceCategory(context);
            category.setTitle(groups.get(g).title);
            category.setKey("group" + g);
            screen.addPreference(category);
            List<PreferenceItem> items = groups.get(g).items;
            for (int i = 0; i < items.size(); i++) {
                // For example, the third entry of the second group gets the key "1.2".
                category.addPreference(items.get(i).build(g + "." + i));
            }
        }
    }
}
