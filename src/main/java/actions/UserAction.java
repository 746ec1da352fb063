package actions;

import account.UserScreen;

import app.auth.AuthenticationStore;
import app.quicksilver.SessionManager;
import app.server.ServerRecord;
import app.server.ServerUser;
import app.session.Session;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * A stored user's actions, by kind. 7 tells whether the user may be removed: any user but the one
 * signed in now. 28 removes the user from this device's authentication store, then leaves its
 * screen.
 */
public final class UserAction implements Function0 {
    public final UserScreen screen;
    public final ServerUser user;
    public final int kind;

    public UserAction(UserScreen screen, ServerUser user, int kind) {
        this.screen = screen;
        this.user = user;
        this.kind = kind;
    }

    public UserAction(int kind, ServerUser user) {
        this(null, user, kind);
    }

    @Override
    public final Object invoke() {
        if (kind == 7) {
            Session current = KoinJavaComponent.<SessionManager>get(SessionManager.class).getCurrentSession().getValue();
            return current == null || !current.userId.equals(user.userId) || !current.serverId.equals(user.serverId);
        }
        KoinJavaComponent.<AuthenticationStore>get(AuthenticationStore.class).update(servers -> {
            ServerRecord record = (ServerRecord) ((Map) servers).get(user.serverId);
            if (record == null || !record.users.containsKey(user.userId)) {
                return null;
            }
            // New maps, as PutUser makes them: the store's own map is never changed in place.
            LinkedHashMap users = new LinkedHashMap(record.users);
            users.remove(user.userId);
            LinkedHashMap result = new LinkedHashMap((Map) servers);
            result.put(user.serverId, ServerRecord.copy(record, null, null, null, null, 0L, 0L, users, 511));
            return result;
        });
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
