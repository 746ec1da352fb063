/*
 * Supplies CardBrowseFragment dependencies on demand. Each instance holds the fragment and an
 * index, and invoke looks up the class chosen by that index in the fragment's Koin scope, with no
 * qualifier and no parameters. Index 3 always throws IllegalStateException, and any index above 5
 * resolves LiveTvLoginManager.
 */
package app.home;

import app.iptv.EpgCache;
import app.iptv.LiveTvLoginManager;
import app.media.detail.PreferenceDecoder;
import app.data.PosterPrefetcher;
import app.quicksilver.SessionManager;
import app.quicksilver.SessionManager2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import navigation.Navigator;

public final class CardBrowseInjectSupplier implements Function0 {
    public final int index;
    public final CardBrowseFragment component;

    // Resolves the dependency selected by index from the fragment's Koin scope
    @Override
    public final Object invoke() {
        // The lookup runs on every call, so the fragment's scope must be reachable whenever invoke
        // runs, not only when the supplier is made.
        switch (this.index) {
            case 0:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
            case 1:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
            case 2:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(PosterPrefetcher.class), null, null);
            case 3:
                // No module defines the class this index named (see CardBrowseInjectSupplierCases);
                // only the unread titleHolder asks for it.
                throw new IllegalStateException("No definition for index 3");
            case 4:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
            case 5:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(EpgCache.class), null, null);
            default:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(LiveTvLoginManager.class), null, null);
        }
    }

    /**
     * Takes the fragment first and the index second, unlike CapturedLambda, whose index comes
     * last.
     */
    public CardBrowseInjectSupplier(CardBrowseFragment cardBrowseFragment, int index) {
        this.index = index;
        this.component = cardBrowseFragment;
    }
}
