/*
 * Fills the channel column's LazyColumn. invoke receives the LazyListScope, builds one
 * ItemListContent from all captured values, and registers one item per entry of visible. Every row
 * shares that single ItemListContent, which the lazy list calls with the row's index.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LiveTvState;
import coil3.ImageLoader;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The channel column's LazyColumn content: one row per visible channel, keyed by the channel id;
 * each row is drawn by ItemListContent with the captured values.
 */
public final class ChannelListContent implements Function1 {
    public final List visible;
    public final LiveTvState state;
    public final State clock;
    public final ChannelViewModel model;
    public final String newChannel;
    public final ImageLoader imageLoader;
    public final FocusRequester guideFocus;
    public final Function0 onCategories;
    public final FocusRequester nowFocus;
    public final Function2 onOpen;
    public final Function0 onFocused;

    public ChannelListContent(List visible, LiveTvState state, State clock, ChannelViewModel model, String newChannel, ImageLoader imageLoader, FocusRequester guideFocus, Function0 onCategories, FocusRequester nowFocus, Function2 onOpen, Function0 onFocused) {
        this.visible = visible;
        this.state = state;
        this.clock = clock;
        this.model = model;
        this.newChannel = newChannel;
        this.imageLoader = imageLoader;
        this.guideFocus = guideFocus;
        this.onCategories = onCategories;
        this.nowFocus = nowFocus;
        this.onOpen = onOpen;
        this.onFocused = onFocused;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        List items = this.visible;
        ItemListContent itemContent = new ItemListContent(items, this.state, this.clock, this.model, this.newChannel, this.imageLoader, this.guideFocus, this.onCategories, this.nowFocus, this.onOpen, this.onFocused);
        // The key lambda maps each index to a channel id, so rows keep their state when channels
        // move. Ids must be unique within visible, because a lazy list rejects duplicate keys. The
        // content type is null for every row, so any row's layout can be reused for any other. For
        // example, visible holding ids "a", "b" and "c" gives three rows keyed "a", "b" and "c";
        // an empty list gives none.
        scope.items(items.size(), index -> ((IptvChannel) items.get(index)).id, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1406211394, true, itemContent));
        return Unit.INSTANCE;
    }
}
