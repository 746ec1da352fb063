/*
 * Gives OptionsScreen one untitled group holding a single ActionPreference, which ActionDispatcher
 * kind 14 configures from this screen and the group. cacheLoader is a Coil ImageLoader injected
 * through Koin and resolved on its first getValue.
 */
package screen;

import android.content.Context;

import app.ui.tasks.ActionDispatcher;

import coil3.ImageLoader;

import java.util.List;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.koin.java.KoinJavaComponent;

import preference.ActionPreference;
import preference.OptionsScreen;
import preference.PreferenceCategory;

/** The storage screen: the image cache's size on disk, and the action that clears it. */
public final class StorageScreen extends OptionsScreen {
    public static final KProperty[] delegatedProperties = new KProperty[0];
    public final Lazy cacheLoader = KoinJavaComponent.inject(ImageLoader.class);

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        PreferenceCategory category = new PreferenceCategory(context);
        // This is the group's only entry, so its key is "0.0"; note that the dispatcher takes the
        // screen first here.
        category.add(new ActionPreference(context), new ActionDispatcher(this, category, 14));
        groups.add(category);
    }
}
