/*
 * Builds the appearance screen as one titled category with three colour lists, variants 0 to 2.
 * Each list is set up by a ColorListInit given the category, this screen and its variant. The
 * theme parameters are created lazily and read through getPreferenceDecoder.
 */
package app.theme;

import android.content.Context;

import app.media.detail.PreferenceDecoder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import preference.ColorListBuilder;
import preference.OptionsScreen;
import preference.PreferenceCategory;

/** The appearance screen: the primary, accent and surface colour choices, kept in ThemeParameters. */
public final class ThemeSettings extends OptionsScreen {
    /**
     * SYNCHRONIZED means concurrent first reads share one instance made by ColorPrefGetter kind 3.
     */
    public final Lazy themeParameters = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ColorPrefGetter(this, 3));

    public final PreferenceDecoder getPreferenceDecoder() {
        return (PreferenceDecoder) themeParameters.getValue();
    }

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        PreferenceCategory colors = new PreferenceCategory(context);
        colors.title(org.daldano.androidtv.R.string.appearance_settings);
        for (int variant = 0; variant < 3; variant++) {
            colors.add(new ColorListBuilder(context), new ColorListInit(colors, this, variant));
        }
        groups.add(colors);
    }
}
