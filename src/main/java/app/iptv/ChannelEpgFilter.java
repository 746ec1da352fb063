/*
 * Coroutine body that chooses which channels need fresh guide data. It reads the scope-wide "epg"
 * revision once, then walks the channels in input order. For each channel it looks up its cached
 * programme collection and, only when that collection is non-empty, its own "epg-channel:"
 * revision. The result is a new list, leaving the inputs untouched. create copies all four
 * captured values for each run.
 */
package app.iptv;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ChannelEpgFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgCache database;
    public final String scope;
    public final List channels;
    public final Map cachedPrograms;

    public ChannelEpgFilter(EpgCache epgCache, String scope, List channels, Map cachedPrograms, Continuation continuation) {
        super(2, continuation);
        this.database = epgCache;
        this.scope = scope;
        this.channels = channels;
        this.cachedPrograms = cachedPrograms;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChannelEpgFilter(this.database, this.scope, this.channels, this.cachedPrograms, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        return ((ChannelEpgFilter) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the channels without cached programmes or whose guide data is at least four hours old.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Revisions are later subtracted from System.currentTimeMillis, so they are used as epoch
        // milliseconds.
        long lastEpgUpdate = this.database.db.getRevision(this.scope, "epg");
        ArrayList staleChannels = new ArrayList();
        Iterator iterator = this.channels.iterator();
        while (iterator.hasNext()) {
            Object channel = iterator.next();
            IptvChannel iptvChannel = (IptvChannel) channel;
            String channelId = iptvChannel.id;
            // Programmes are keyed by channel id. A missing key gives null, which counts as stale
            // exactly like an empty collection.
            Collection collection = (Collection) this.cachedPrograms.get(channelId);
            // Short-circuiting means the per-channel revision is queried only for non-empty
            // caches. The age is measured from the later of the two revisions against 14400000 ms
            // (4 h). For example, with now at 10:00 and the later revision at 07:00, the age is 3
            // h and the channel is skipped; a revision at 05:59 keeps it.
            if (collection != null && !collection.isEmpty() && System.currentTimeMillis() - Math.max(lastEpgUpdate, this.database.db.getRevision(this.scope, "epg-channel:" + iptvChannel.id)) < 14400000L) continue;
            staleChannels.add(channel);
        }
        return staleChannels;
    }
}
