/*
 * Three-argument suspend lambda that turns the current session and IPTV sync state into a
 * LiveNowSource, or null when there is no session or no server-user key. invoke builds a fresh
 * instance, stores both inputs, and runs invokeSuspend at once; the body never suspends, so the
 * result returns within that call.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.iptv.IptvSyncState;
import app.session.Session;
import app.ui.helpers.UiUtils;

public final class HomeRowsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Session session;

    public IptvSyncState syncState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Session session = (Session) obj;
        IptvSyncState iptvSyncState = (IptvSyncState) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps separate invocations from sharing the session and
        // syncState fields.
        HomeRowsLoader homeRowsLoader = new HomeRowsLoader(3, continuation);
        homeRowsLoader.session = session;
        homeRowsLoader.syncState = iptvSyncState;
        return homeRowsLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Session session = this.session;
        IptvSyncState iptvSyncState = this.syncState;
        ResultKt.throwOnFailure(obj);
        Long noRevision = null;
        if (session != null) {
            String strServerUserKey = UiUtils.serverUserKey(session.serverId, session.userId);
            if (strServerUserKey != null) {
                Long revision = new Long(iptvSyncState.revision);
                // the sync revision only applies when it belongs to this server and user
                Long scopedRevision = Intrinsics.areEqual(iptvSyncState.scope, strServerUserKey) ? revision : noRevision;
                return new LiveNowSource(strServerUserKey, scopedRevision);
            }
        }
        return null;
    }

    public HomeRowsLoader(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
