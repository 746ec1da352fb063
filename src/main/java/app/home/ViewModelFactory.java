/*
 * Creates or returns an object a CardBrowseFragment needs, chosen by kind. Kind 0 gives a
 * FavoriteItemsLoader, kind 1 a HomeSelector and kind 2 the shared channel card presenter. Kind 3
 * and any other kind call startLoading and return Unit. Dependencies come from the owner's holder
 * fields, each cast to Lazy and read with getValue.
 */
package app.home;

import kotlin.Lazy;
import app.iptv.EpgCache;
import app.quicksilver.SessionManager2;
import app.sync.EffectRunner;

public final class ViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CardBrowseFragment owner;

    public ViewModelFactory(CardBrowseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The holder field must be a Lazy, or the cast throws.
                return new FavoriteItemsLoader((EpgCache) ((Lazy) this.owner.searchHolder).getValue());
            case 1:
                return new HomeSelector((SessionManager2) ((Lazy) this.owner.rowsHolder).getValue(), new ChannelLoadCoroutine(2, null), new DetailLoader(2, this.owner, CardBrowseFragment.class, "showRows", "showRows(Ldev/quicksilver/androidtv/api/QuicksilverApi;Ldev/quicksilver/androidtv/api/HomeResponse;)V", 0, 0, 1), new EffectRunner(9, this.owner));
            case 2:
                // The presenter is cached on owner.mainAdapter, so only the first call creates it
                // and later calls return the same instance.
                ChannelCardPresenter channelCardPresenter = this.owner.mainAdapter;
                if (channelCardPresenter != null) {
                    return channelCardPresenter;
                }
                ChannelCardPresenter createdPresenter = new ChannelCardPresenter((coil3.ImageLoader) ((Lazy) this.owner.cardStateHolder).getValue());
                this.owner.mainAdapter = createdPresenter;
                return createdPresenter;
            case 3:
                this.owner.startLoading();
                return kotlin.Unit.INSTANCE;
            default:
                this.owner.startLoading();
                return kotlin.Unit.INSTANCE;
        }
    }
}
