package preference;

import android.content.Context;

import androidx.preference.Preference;

import java.util.List;

import kotlin.Pair;

import org.daldano.androidtv.ui.preference.custom.ColorListPreference;

/** A choice among colours (each a Compose Color and its label), kept through colorPref. */
public final class ColorListBuilder extends PreferenceItem {
    public List<Pair> colors;
    public ColorPrefBinding colorPref;

    public ColorListBuilder(Context context) {
        super(context);
    }

    @Override
    protected Preference create() {
        return new ColorListPreference(context, colors, colorPref);
    }
}
