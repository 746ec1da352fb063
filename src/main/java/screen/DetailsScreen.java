package screen;

import android.content.Context;

import app.screens.DetailScreen;
import app.ui.tasks.ActionDispatcher;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.List;

import kotlin.reflect.KProperty;

import preference.OptionsScreen;
import preference.PreferenceCategory;

/**
 * One library's details, the library whose unique id is its argument "library": its name,
 * version, artifact, website, organization, developers and licences (ActionDispatcher kind 15).
 */
public final class DetailsScreen extends OptionsScreen {
    public static final KProperty[] delegatedProperties = new KProperty[0];

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        String id = requireArguments().getString("library");
        for (Library library : DetailScreen.libraries(context)) {
            if (library.getUniqueId().equals(id)) {
                PreferenceCategory category = new PreferenceCategory(context);
                new ActionDispatcher(this, library, 15).invoke(category);
                groups.add(category);
                getPreferenceScreen().setTitle(library.getName());
            }
        }
    }
}
