/*
 * Coroutine body that starts loading the live channel page for key. invoke builds a fresh instance
 * through create and runs invokeSuspend once, returning Unit whatever happens. invokeSuspend has
 * no suspension point, so all work runs synchronously. It requires key, page and the state's
 * identity to be non-null. On a refresh, or when the state is not already loading, it runs action,
 * looks the channel up by key in the snapshot's channel map, calls loadPage and sets the loading
 * flag.
 */
package app.guide;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ComposableFunction2;
import functions.Supplier;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;
import app.iptv.LiveTvState;
import app.iptv.TimeShiftManager;
import lang.ResultUtils;
import lang.Unit;
import app.dispatch2.MutableComposeState;
import scopes.CoroutineScope;
import app.ui.helpers.CollectionsKt;

import java.util.Map;

public final class PageLoadCoroutine extends SuspendLambda implements ComposableFunction2 {
    public final String key;
    public final TimeShiftManager page;
    public final boolean isRefresh;
    public final Supplier action;
    public final MutableComposeState state;
    public final ChannelViewModel repository;
    public final LivePlaybackState config;
    public final MutableComposeState loading;

    public PageLoadCoroutine(String str, TimeShiftManager timeShiftManager, boolean z, Supplier supplier, MutableComposeState mutableComposeState, ChannelViewModel channelViewModel, LivePlaybackState livePlaybackState, MutableComposeState mutableComposeState2, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.page = timeShiftManager;
        this.isRefresh = z;
        this.action = supplier;
        this.state = mutableComposeState;
        this.repository = channelViewModel;
        this.config = livePlaybackState;
        this.loading = mutableComposeState2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies every captured value into the new instance, so each run starts with the same
        // inputs and its own continuation.
        return new PageLoadCoroutine(key, page, isRefresh, action, state, repository, config, loading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        PageLoadCoroutine coroutine = (PageLoadCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.instance;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work.
        ResultUtils.throwOnFailure(obj);
        String str = key;
        if (str != null && page != null && ((LiveTvState) state.getValue()).identity != null) {
            MutableComposeState mutableComposeState = state;
            boolean z = isRefresh;
            // A refresh bypasses the in-progress check; a non-refresh call does nothing while the
            // state's loading field is true.
            if (z || !((LiveTvState) mutableComposeState.getValue()).loading) {
                // action runs before the lookup, so it still runs when key has no channel in the
                // map.
                action.get();
                Map map = (Map) ((LiveTvState) mutableComposeState.getValue()).snapshot.channelsHolder.channels.getValue();
                String str2 = key;
                IptvChannel iptvChannel = (IptvChannel) map.get(str2);
                if (iptvChannel != null) {
                    CollectionsKt.loadPage(repository, config, page, mutableComposeState, loading, iptvChannel);
                    // The loading holder is set only when a channel was found and loadPage was
                    // called.
                    loading.setValue(Boolean.TRUE);
                }
            }
        }
        return Unit.instance;
    }
}
