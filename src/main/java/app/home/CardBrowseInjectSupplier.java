package app.home;

import app.iptv.EpgCache;
import app.iptv.LiveTvLoginManager;
import app.media.detail.PreferenceDecoder;
import app.quicksilver.QuicksilverSettings;
import app.quicksilver.SessionManager;
import app.quicksilver.SessionManager2;
import functions.Supplier;
import jvm.Reflection;
import navigation.Navigator;
import settings.ServerSettingsRepository;

/**
 * Lazily resolves one dependency of CardBrowseFragment. The index fixed at construction selects
 * which one.
 */
public final class CardBrowseInjectSupplier implements Supplier {
    public final int index;
    public final CardBrowseFragment component;

    // Resolves the dependency selected by index from the fragment's Koin scope
    @Override
    public final Object invoke() {
        // Indices 0 to 5 map to the classes below in order. Any other value resolves
        // LiveTvLoginManager. The scope is looked up again on every call; nothing is cached here.
        switch (this.index) {
            case 0:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(SessionManager2.class));
            case 1:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(Navigator.class));
            case 2:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(QuicksilverSettings.class));
            case 3:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(ServerSettingsRepository.class));
            case 4:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(SessionManager.class));
            case 5:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(EpgCache.class));
            default:
                return PreferenceDecoder.getKoinScope(this.component).get(null, null, Reflection.getOrCreateKotlinClass(LiveTvLoginManager.class));
        }
    }

    /**
     * There is no range check. The index must follow the case numbering in invoke.
     */
    public CardBrowseInjectSupplier(CardBrowseFragment cardBrowseFragment, int index) {
        this.index = index;
        this.component = cardBrowseFragment;
    }
}
