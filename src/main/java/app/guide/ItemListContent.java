package app.guide;

import F.c_2;
import O4.A;
import P4.u_2;
import V.Y0_2;
import V.s_2;
import app.image.loader.Completable;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LiveTvState;
import e5.a_2;
import e5.e_2;
import e5.g_2;
import f5.j_2;
import m0.r_2;

import java.util.List;
import java.util.Map;

public final class ItemListContent implements g_2 {
    final /* synthetic */ ChannelViewModel $cardViewModel;
    final /* synthetic */ r_2 $firstRequester;
    final /* synthetic */ Completable $imgLoader;
    final /* synthetic */ List<IptvChannel> $items;
    final /* synthetic */ e_2 $onBoundsChanged;
    final /* synthetic */ a_2 $onClick;
    final /* synthetic */ a_2 $onDismiss;
    final /* synthetic */ String $selectedChannelId;
    final /* synthetic */ r_2 $selectedRequester;
    final /* synthetic */ LiveTvState $state;
    final /* synthetic */ Y0_2 $vm;

    public ItemListContent(List list, LiveTvState liveTvState, Y0_2 vm, ChannelViewModel cardViewModel, String selectedChannelId, Completable imgLoader, r_2 firstRequester, a_2 onClick, r_2 selectedRequester, e_2 onBoundsChanged, a_2 onDismiss) {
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
    public final Object m(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int flags;
        c_2 itemScope = (c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        s_2 composer = (s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Compose change flags for the item scope and index arguments
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(itemScope) ? 4 : 2);
        } else {
            flags = changed;
        }
        // Index change bits are only worked out when the caller left bits 16 and 32 unset, as is
        // done for the scope above.
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        if (composer.R(flags & 1, (flags & 147) != 146)) {
            // index must lie within $items, or get throws.
            IptvChannel iptvChannel = this.$items.get(index);
            // Keep the item body between this call and p(false) below.
            composer.Z(-62504774);
            LiveTvState liveTvState = this.$state;
            Map map = liveTvState.programs;
            String selectedChannel = liveTvState.selectedChannel;
            String id = iptvChannel.id;
            List list = (List) map.get(id);
            // Channels with no entry in programs get u_2.k rather than null, so ChannelItem always
            // receives a list.
            if (list == null) {
                list = u_2.k;
            }
            List programmes = list;
            long selectedTime = liveTvState.selectedTime;
            long windowStart = liveTvState.windowStart;
            boolean isSelected = j_2.a(this.$selectedChannelId, id);
            // Focus goes to the row whose id matches the state's selected channel, or to row 0
            // when no channel is selected. This uses state.selectedChannel, not
            // $selectedChannelId, so highlight and focus can land on different rows.
            r_2 focusRequester = (j_2.a(id, selectedChannel) || (selectedChannel == null && index == 0)) ? this.$firstRequester : null;
            // Only the first row ever gets $selectedRequester, whatever the selection is.
            r_2 focusRequester2 = index == 0 ? this.$selectedRequester : null;
            a_2 onDismiss = this.$onDismiss;
            GuideComponents.ChannelItem(iptvChannel, programmes, selectedTime, windowStart, this.$vm, this.$cardViewModel, isSelected, this.$imgLoader, focusRequester, this.$onClick, focusRequester2, this.$onBoundsChanged, onDismiss, composer, 0);
            composer.p(false);
        } else {
            composer.U();
        }
        return A.a;
    }
}
