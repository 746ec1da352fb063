package account;

import android.content.Context;

import app.dispatch2.DispatchingFunction;
import app.options.OptionsScope;
import app.quicksilver.QuicksilverRepository;
import app.quicksilver.ServerCodecRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.koin.java.KoinJavaComponent;

import preference.OptionsScreen;
import preference.PreferenceCategory;

/**
 * One stored user of a server (its arguments server_uuid and user_uuid): asks whether to remove
 * the user from this device, with the action that does it (DispatchingFunction kind 6 builds it).
 */
public final class UserScreen extends OptionsScreen {
    public static final KProperty[] delegatedProperties = new KProperty[0];
    public final Lazy serverStateDelegate = KoinJavaComponent.inject(QuicksilverRepository.class);
    public final Lazy userRepositoryDelegate = KoinJavaComponent.inject(ServerCodecRepository.class);

    @Override
    protected void build(List<PreferenceCategory> groups, Context context) {
        OptionsScope options = new OptionsScope(context, groups);
        new DispatchingFunction(6, this).invoke(options);
        getPreferenceScreen().setTitle(options.title);
    }
}
