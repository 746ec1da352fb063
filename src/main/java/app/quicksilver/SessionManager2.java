/*
 * Owns the current API session and publishes its changes. setSession swaps it: it clears the timed
 * cache, bumps a generation counter and puts a new SessionState, or null, on a state flow. It then
 * informs the quirk cache, the device reporter and diagnostics. updateSession, which validate goes
 * through, calls setSession only when the server or token differs.
 */
package app.quicksilver;

import api.ApiClient;
import api.ClientQuirkCache;
import api.DeviceReporter;
import app.lazy.LazyValue;
import app.server.ServerAddress;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class SessionManager2 {
    public final OkHttpClient store;
    public final TimedCache cache;
    public final ClientQuirkCache reporter;
    public final DeviceReporter analytics;
    public final DiagnosticsSession crashReporter;
    public final MutableStateFlow stateFlow;
    /**
     * Incremented on every setSession, including one that clears the session, so each published
     * SessionState differs from the one before it.
     */
    public long generation;

    /**
     * Server string from the last setSession; updateSession compares it because SessionState keeps
     * no server.
     */
    public String currentServer;

    public final LazyValue sessionState;
    public final LazyValue sessionToken;
    public final StateFlow stateHolder;

    public SessionManager2(OkHttpClient holder, TimedCache timedCache, ClientQuirkCache clientQuirkCache, DeviceReporter deviceReporter, DiagnosticsSession diagnosticsSession) {
        this.store = holder;
        this.cache = timedCache;
        this.reporter = clientQuirkCache;
        this.analytics = deviceReporter;
        this.crashReporter = diagnosticsSession;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
        this.stateFlow = flow;
        this.stateHolder = FlowKt.asStateFlow(flow);
        this.sessionState = new LazyValue(new SessionField(this, 0));
        this.sessionToken = new LazyValue(new SessionField(this, 1));
    }

    public final synchronized void setSession(ServerAddress serverAddress, String token, String sessionId) {
        TimedCache timedCache = this.cache;
        synchronized (timedCache) {
            // Cleared first, under the cache's own monitor, so nothing cached for the old session
            // is served once the new state is visible; the lock order is this, then the cache.
            timedCache.entries.clear();
        }
        this.generation++;
        SessionState sessionState = null;
        if (serverAddress != null) {
            // A state exists only when a server is given; a null token still yields a client,
            // built with that null token.
            sessionState = new SessionState(createApi(serverAddress, token), token, this.generation);
        }
        this.currentServer = serverAddress != null ? serverAddress.value : null;
        // StateFlow skips a value equal to the current one; the fresh generation makes a re-login
        // with the same server and token still emit.
        this.stateFlow.setValue(sessionState);
        ClientQuirkCache clientQuirkCache = this.reporter;
        ApiClient apiClient = sessionState != null ? sessionState.api : null;
        clientQuirkCache.onSessionChanged(apiClient, token != null);
        DeviceReporter deviceReporter = this.analytics;
        ApiClient reportApi = sessionState != null ? sessionState.api : null;
        deviceReporter.scheduleReport(reportApi, token != null);
        DiagnosticsSession diagnosticsSession = this.crashReporter;
        ApiClient diagnosticsApi = sessionState != null ? sessionState.api : null;
        // The session id is passed only when a token is present; with a null token, diagnostics
        // gets null.
        diagnosticsSession.setPlaybackSession(diagnosticsApi, token == null ? null : sessionId);
    }

    public final synchronized boolean updateSession(ServerAddress serverAddress, String token, String sessionId) {
        Intrinsics.checkNotNullParameter(serverAddress, "server");
        SessionState sessionState = (SessionState) this.stateFlow.getValue();
        // Same token and same server mean nothing changed: no cache clear, no generation bump, and
        // the method returns false.
        if (sessionState != null && Intrinsics.areEqual(sessionState.token, token) && Intrinsics.areEqual(this.currentServer, serverAddress.value)) {
            return false;
        }
        setSession(serverAddress, token, sessionId);
        return true;
    }

    public final ApiClient createApi(ServerAddress serverAddress, String token) {
        Intrinsics.checkNotNullParameter(serverAddress, "server");
        return new ApiClient(serverAddress.value, token, this.store);
    }

    /**
     * Makes this server and token the current session where they aren't yet; true once they are
     * the current ones.
     */
    public final synchronized boolean validate(ServerAddress serverAddress, String token, String sessionId) {
        updateSession(serverAddress, token, sessionId);
        SessionState sessionState = (SessionState) this.stateFlow.getValue();
        return sessionState != null && Intrinsics.areEqual(sessionState.token, token);
    }
}
