package app.auth;

import app.function.Action;
import app.server.ServerRecord;
import app.server.StoredSession;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The change AuthenticationStore.putUser applies: the servers map with the user stored under the
 * server's record, or null (no change) when the server has no record.
 */
public final class PutUser implements Action {
    public final UUID server;
    public final UUID userId;
    public final StoredSession storedSession;

    public PutUser(UUID server, UUID userId, StoredSession storedSession) {
        this.server = server;
        this.userId = userId;
        this.storedSession = storedSession;
    }

    @Override
    public final Object invoke(Object servers) {
        Map store = (Map) servers;
        ServerRecord record = (ServerRecord) store.get(this.server);
        if (record == null) {
            return null;
        }
        // New maps every time: the store's own map is never changed in place.
        LinkedHashMap users = new LinkedHashMap(record.users);
        users.put(this.userId, this.storedSession);
        LinkedHashMap result = new LinkedHashMap(store);
        result.put(this.server, ServerRecord.copy(record, null, null, null, null, 0L, 0L, users, 511));
        return result;
    }
}
