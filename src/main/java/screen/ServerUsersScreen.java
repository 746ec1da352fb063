package screen;

import android.content.Context;

import app.quicksilver.QuicksilverRepository;
import app.quicksilver.ServerCodecRepository;
import app.server.ServerAddress;
import app.server.ServerUser;
import app.ui.tasks.ActionDispatcher;

import java.util.List;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.koin.java.KoinJavaComponent;

import preference.OptionsScreen;
import preference.PreferenceCategory;
import preference.PreferenceLink;

/**
 * The users stored on this device: one group per known server, with a link per user to its
 * UserScreen (ActionDispatcher kind 12 fills each link). Built again each time it shows, so that a
 * user removed there is gone when Back returns here.
 */
public final class ServerUsersScreen extends OptionsScreen {
    public static final KProperty[] delegatedProperties = new KProperty[0];
    public final Lazy serverStateDelegate = KoinJavaComponent.inject(QuicksilverRepository.class);
    public final Lazy userRepositoryDelegate = KoinJavaComponent.inject(ServerCodecRepository.class);
    private boolean shown;

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        for (ServerAddress server : ((QuicksilverRepository) serverStateDelegate.getValue()).getServerList().getValue()) {
            PreferenceCategory category = new PreferenceCategory(context);
            category.title = server.name;
            for (Object user : ((ServerCodecRepository) userRepositoryDelegate.getValue()).getUsersForServer(server)) {
                category.add(new PreferenceLink(context), new ActionDispatcher((ServerUser) user, server, 12));
            }
            groups.add(category);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shown) {
            onCreatePreferences(null, null);
        }
        shown = true;
    }
}
