package app.home;

import app.iptv.EpgCache;
import app.quicksilver.SessionManager2;
import app.sync.EffectRunner;

public final class ViewModelFactory implements e5.a_2 {
    public final int kind;
    public final CardBrowseFragment owner;

    public ViewModelFactory(CardBrowseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        // kind selects what a() returns. Any kind other than 0, 1 or 2 starts loading on the owner
        // and returns the same value.
        switch (this.kind) {
            case 0:
                return new FavoriteItemsLoader((EpgCache) ((O4.h) this.owner.searchHolder).getValue());
            case 1:
                return new HomeSelector((SessionManager2) ((O4.h) this.owner.rowsHolder).getValue(), new ChannelLoadCoroutine(2, null), new DetailLoader(2, this.owner, CardBrowseFragment.class, "showRows", "showRows(Ldev/quicksilver/androidtv/api/QuicksilverApi;Ldev/quicksilver/androidtv/api/HomeResponse;)V", 0, 0, 1), new EffectRunner(9, this.owner));
            case 2:
                // The presenter is built once and stored on the owner, so later calls with kind 2
                // return that same instance.
                ChannelCardPresenter channelCardPresenter = this.owner.mainAdapter;
                if (channelCardPresenter != null) {
                    return channelCardPresenter;
                }
                ChannelCardPresenter createdPresenter = new ChannelCardPresenter((X3.o_2) ((O4.h) this.owner.cardStateHolder).getValue());
                this.owner.mainAdapter = createdPresenter;
                return createdPresenter;
            case 3:
                this.owner.startLoading();
                return O4.A.a;
            default:
                this.owner.startLoading();
                return O4.A.a;
        }
    }
}
