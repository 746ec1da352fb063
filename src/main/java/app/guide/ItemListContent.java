/*
 * Renders one row of a lazy channel list. For each index it looks up the channel, that channel's
 * programmes in the live TV state and any focus requesters that apply, then passes all of it to
 * GuideComponents.channelItem. The values captured at construction are read on every call, and
 * Compose change flags decide whether the row is redrawn or skipped.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import coil3.ImageLoader;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LiveTvState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.Map;

/**
 * The lazy list calls this with the item scope, the item index, the composer and the change
 * bitmask, in that order.
 */
public final class ItemListContent implements Function4 {
    final /* synthetic */ ChannelViewModel $cardViewModel;
    final /* synthetic */ FocusRequester $firstRequester;
    final /* synthetic */ ImageLoader $imgLoader;
    final /* synthetic */ List<IptvChannel> $items;
    final /* synthetic */ Function2 $onBoundsChanged;
    final /* synthetic */ Function0 $onClick;
    final /* synthetic */ Function0 $onDismiss;
    final /* synthetic */ String $selectedChannelId;
    final /* synthetic */ FocusRequester $selectedRequester;
    final /* synthetic */ LiveTvState $state;
    final /* synthetic */ State $vm;

    public ItemListContent(List list, LiveTvState liveTvState, State vm, ChannelViewModel cardViewModel, String selectedChannelId, ImageLoader imgLoader, FocusRequester firstRequester, Function0 onClick, FocusRequester selectedRequester, Function2 onBoundsChanged, Function0 onDismiss) {
        this.$items = list;
        this.$state = liveTvState;
        this.$vm = vm;
        this.$cardViewModel = cardViewModel;
        this.$selectedChannelId = selectedChannelId;
        this.$imgLoader = imgLoader;
        this.$firstRequester = firstRequester;
        this.$onClick = onClick;
        this.$selectedRequester = selectedRequester;
        this.$onBoundsChanged = onBoundsChanged;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int flags;
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Compose change flags for the item scope and index arguments
        if ((changed & 6) == 0) {
            // When the caller gives no information, 4 marks the scope as changed since the last
            // composition and 2 marks it as unchanged.
            flags = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            // The index uses the same scheme in the next bits: 32 means changed and 16 means
            // unchanged.
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Example: an unchanged scope (2) and index (16), with bit 128 set and bit 1 clear, give
        // flags & 147 == 146, so the body is skipped.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            // The index must lie within $items, or List.get throws.
            IptvChannel iptvChannel = this.$items.get(index);
            composer.startReplaceGroup(-62504774);
            LiveTvState liveTvState = this.$state;
            Map map = liveTvState.programs;
            String selectedChannel = liveTvState.selectedChannel;
            String id = iptvChannel.id;
            List list = (List) map.get(id);
            // Channels with no entry in programs get EmptyList.INSTANCE rather than null, so ChannelItem always
            // receives a list.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            List programmes = list;
            long selectedTime = liveTvState.selectedTime;
            long windowStart = liveTvState.windowStart;
            // isSelected compares against the constructor's selectedChannelId, not the state's
            // selectedChannel used on the next line.
            boolean isSelected = Intrinsics.areEqual(this.$selectedChannelId, id);
            // Example: if selectedChannel is null, only the row at index 0 gets $firstRequester;
            // if selectedChannel is "a", only rows whose id is "a" get it.
            FocusRequester focusRequester = (Intrinsics.areEqual(id, selectedChannel) || (selectedChannel == null && index == 0)) ? this.$firstRequester : null;
            // $selectedRequester is attached to the first row whichever channel is selected.
            FocusRequester focusRequester2 = index == 0 ? this.$selectedRequester : null;
            Function0 onDismiss = this.$onDismiss;
            GuideComponents.channelItem(iptvChannel, programmes, selectedTime, windowStart, this.$vm, this.$cardViewModel, isSelected, this.$imgLoader, focusRequester, this.$onClick, focusRequester2, this.$onBoundsChanged, onDismiss, composer, 0);
            composer.endReplaceGroup();
        } else {
            // Skipping still consumes the group this call would have emitted, so the composer's
            // slots stay in step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
