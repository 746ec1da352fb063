/*
 * Builds the plain androidx Preference behind a link entry. The destination's class name becomes
 * the preference's fragment, and extras are copied into the preference's own extras bundle;
 * PreferenceItem.build sets key, title and visibility afterwards.
 */
package preference;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** An entry that opens another screen, destination, with extras as its arguments. */
public final class PreferenceLink extends PreferenceItem {
    public KClass destination;
    public Bundle extras;

    public PreferenceLink(Context context) {
        super(context);
    }

    @Override
    protected Preference create() {
        Preference preference = new Preference(context);
        // With no destination, the preference gets no fragment to open.
        if (destination != null) {
            preference.setFragment(JvmClassMappingKt.getJavaClass(destination).getName());
        }
        if (extras != null) {
            preference.getExtras().putAll(extras);
        }
        return preference;
    }
}
