/*
 * Immutable snapshot of live-TV state: a channel-groups snapshot, a loading flag, an optional
 * message, a program map, category and query filters, the selected channel and time, and a window
 * start. copy builds a changed instance from a bitmask of fields to keep, and the mask constructor
 * builds the empty starting state. visibleChannels derives the channel list from the snapshot,
 * query and category. equals and hashCode cover all ten fields.
 */
package app.iptv;

import app.fonts.DataStringUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.dispatch.StringBuilderHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LiveTvState {
    public final String identity;
    public final ChannelGroups snapshot;
    public final boolean loading;
    public final String message;
    public final Map programs;
    public final String category;
    public final String query;
    public final String selectedChannel;
    public final long selectedTime;
    public final long windowStart;

    public LiveTvState(String identity, ChannelGroups snapshot, boolean loading, String message, Map programs, String category, String query, String selectedChannel, long selectedTime, long windowStart) {
        this.identity = identity;
        this.snapshot = snapshot;
        this.loading = loading;
        this.message = message;
        this.programs = programs;
        this.category = category;
        this.query = query;
        this.selectedChannel = selectedChannel;
        this.selectedTime = selectedTime;
        this.windowStart = windowStart;
    }

    /**
     * A set bit in i keeps the old value and a clear bit takes the argument: 2 snapshot, 4
     * loading, 8 message, 16 programs, 32 category, 64 query, 128 selectedChannel, 256
     * selectedTime, 512 windowStart. identity is always copied from the original. For example, i =
     * 1018 keeps everything except loading, which comes from z.
     */
    public static LiveTvState copy(LiveTvState liveTvState, ChannelGroups channelGroups, boolean z, String str, Map map, String str2, String str3, String str4, long j, long j2, int i) {
        ChannelGroups snapshot = (i & 2) != 0 ? liveTvState.snapshot : channelGroups;
        String str5 = liveTvState.identity;
        boolean z2 = (i & 4) != 0 ? liveTvState.loading : z;
        String str6 = (i & 8) != 0 ? liveTvState.message : str;
        Map programs = (i & 16) != 0 ? liveTvState.programs : map;
        String category = (i & 32) != 0 ? liveTvState.category : str2;
        String query = (i & 64) != 0 ? liveTvState.query : str3;
        String selectedChannel = (i & 128) != 0 ? liveTvState.selectedChannel : str4;
        long selectedTime = (i & 256) != 0 ? liveTvState.selectedTime : j;
        long windowStart = (i & 512) != 0 ? liveTvState.windowStart : j2;
        liveTvState.getClass();
        // These run on the chosen values, whether kept or passed in. snapshot, programs, category
        // and query must end up non-null, while message and selectedChannel may be null.
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(programs, "programs");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(query, "query");
        return new LiveTvState(str5, snapshot, z2, str6, programs, category, query, selectedChannel, selectedTime, windowStart);
    }

    /**
     * Filters the snapshot's catalog by query or category. For "all" and for provider categories,
     * the returned list is the catalog's own list, not a copy.
     */
    public final List<IptvChannel> visibleChannels() {
        ChannelGroups channelGroups = this.snapshot;
        IptvCatalog iptvCatalog = channelGroups.catalog;
        IptvCatalog iptvCatalog2 = channelGroups.catalog;
        List channels = iptvCatalog.channels;
        String query = this.query;
        // A non-blank search query takes precedence over the selected category.
        if (!StringsKt.isBlank(query)) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : channels) {
                // The query is trimmed for each channel and matched case-insensitively anywhere in
                // the name, so "  news " matches a channel named "Evening News". Catalog order is
                // kept.
                if (StringsKt.contains(((IptvChannel) obj).name, StringsKt.trim((CharSequence) query).toString(), true)) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }
        String str = this.category;
        // Switching on hashCode picks a case quickly, and each case still checks equals. A string
        // that only shares a hash falls through to the provider lookup below.
        switch (str.hashCode()) {
            case -1785238953:
                if (!str.equals("favorites")) {
                    break;
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : channels) {
                        // Keeps catalog order, not the order of the favorites collection.
                        if (channelGroups.favorites.contains(((IptvChannel) obj2).id)) {
                            arrayList2.add(obj2);
                        }
                    }
                    return arrayList2;
                }
            case -934918565:
                if (str.equals("recent")) {
                    // Follows the order of the recent ids and drops ids that are missing from the
                    // catalog's channelsById map.
                    Iterable recentIds = channelGroups.recent;
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = recentIds.iterator();
                    while (it.hasNext()) {
                        IptvChannel channel = (IptvChannel) ((Map) iptvCatalog2.channelsById.getValue()).get((String) it.next());
                        if (channel != null) {
                            arrayList3.add(channel);
                        }
                    }
                    return arrayList3;
                }
                break;
            case 96673:
                if (str.equals("all")) {
                    return channels;
                }
                break;
        }
        // A category with no provider entry yields EmptyList.INSTANCE, never null.
        List list = (List) ((Map) iptvCatalog2.channelsByProvider.getValue()).get(StringsKt.removePrefix(str, "provider:"));
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final String getSelectedChannel() {
        return this.selectedChannel;
    }

    public final long getSelectedTime() {
        return this.selectedTime;
    }

    public final ChannelGroups getSnapshot() {
        return this.snapshot;
    }

    /**
     * Compares all ten fields in declaration order; identity, message and selectedChannel may be
     * null on either side.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTvState)) {
            return false;
        }
        LiveTvState that = (LiveTvState) other;
        if (!Intrinsics.areEqual(this.identity, that.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshot, that.snapshot)) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programs, that.programs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedChannel, that.selectedChannel)) {
            return false;
        }
        if (this.selectedTime != that.selectedTime) {
            return false;
        }
        return this.windowStart == that.windowStart;
    }

    @Override
    public final int hashCode() {
        // identity, message and selectedChannel contribute 0 when null; the other fields are
        // folded in the same order equals checks them.
        String str = this.identity;
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        int hashed2 = DataStringUtils.combineBoolean((this.snapshot.hashCode() + hash) * 31, 31, this.loading);
        String str2 = this.message;
        int hashed = (hashed2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int combined2 = StringBuilderHelper.hashCombine(StringBuilderHelper.hashCombine((this.programs.hashCode() + hashed) * 31, 31, this.category), 31, this.query);
        String str3 = this.selectedChannel;
        int hashed3 = DataStringUtils.combineLong((combined2 + (str3 != null ? str3.hashCode() : 0)) * 31, 31, this.selectedTime);
        return Long.hashCode(this.windowStart) + hashed3;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithLong(
                new StringBuilder("LiveTvState(identity=").append(this.identity).append(", snapshot=").append(this.snapshot).append(", loading=").append(this.loading).append(", message=").append(this.message).append(", programs=").append(this.programs).append(", category=").append(this.category).append(", query=").append(this.query).append(", selectedChannel=").append(this.selectedChannel).append(", selectedTime=").append(this.selectedTime).append(", windowStart="),
                this.windowStart, ')');
    }

    /**
     * Builds the starting state. Bit 1 of mask forces identity to null and bit 4 forces loading to
     * false; every other field gets a fixed default, including an empty catalog, category "all"
     * and an empty query. selectedTime and windowStart each read the clock separately, so they can
     * differ slightly.
     */
    public /* synthetic */ LiveTvState(int mask, String identity, boolean loading) {
        this.identity = (mask & 1) != 0 ? null : identity;
        this.snapshot = new ChannelGroups(null, new IptvCatalog(EmptyList.INSTANCE, EmptyList.INSTANCE), EmptySet.INSTANCE, EmptyList.INSTANCE);
        this.loading = (mask & 4) != 0 ? false : loading;
        this.message = null;
        this.programs = MapsKt.emptyMap();
        this.category = "all";
        this.query = "";
        this.selectedChannel = null;
        this.selectedTime = System.currentTimeMillis();
        this.windowStart = System.currentTimeMillis();
    }
}
