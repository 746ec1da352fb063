/*
 * Builds the user list for one server from persisted server records. getUsersForServer copies the
 * server's user map while holding the authentication store's lock, then releases the lock. It
 * turns each stored session into a ServerUser and sorts the result by name. A server with no
 * record or no users map yields an empty list.
 */
package app.quicksilver;

import app.auth.AuthenticationStore;
import app.server.ServerAddress;
import app.server.ServerRecord;
import app.server.ServerUser;
import app.server.StoredSession;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Produces the ordered user list ([ServerUser]) for a saved server.
 */
public final class ServerCodecRepository {
    public final AuthenticationStore repository;

    public ServerCodecRepository(AuthenticationStore authenticationStore) {
        this.repository = authenticationStore;
    }

    public final List getUsersForServer(ServerAddress serverAddress) {
        Map map;
        Intrinsics.checkNotNullParameter(serverAddress, "server");
        UUID uuid = serverAddress.id;
        Intrinsics.checkNotNullParameter(uuid, "server");
        AuthenticationStore authenticationStore = this.repository;
        ReentrantLock reentrantLock = authenticationStore.lock;
        // The store's lock covers only the read and copy, so building and sorting ServerUser
        // objects does not block other users of the store.
        reentrantLock.lock();
        try {
            ServerRecord serverRecord = (ServerRecord) authenticationStore.loadServers().get(uuid);
            Map users;
            if (serverRecord != null && (users = serverRecord.users) != null) {
                // toMap makes a new map, so iteration below is unaffected by later changes to the
                // stored record once the lock is released.
                map = MapsKt.toMap(users);
            } else {
                map = null;
            }
        } finally {
            reentrantLock.unlock();
        }
        if (map != null) {
            ArrayList arrayList = new ArrayList(map.size());
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                UUID userId = (UUID) entry.getKey();
                StoredSession storedSession = (StoredSession) entry.getValue();
                // The server id comes from the argument, so every user in the list carries the
                // same server id. Users with a null name sort first, because compareValues ranks
                // null lowest.
                arrayList.add(new ServerUser(userId, serverAddress.id, storedSession.accessToken, storedSession.avatar, storedSession.lastUsed, storedSession.name));
            }
            // SortComparator mode 1 compares user names in reverse; reversed again, the users come
            // in ascending order of their names.
            return CollectionsKt.sortedWith(arrayList, Collections.reverseOrder(new SortComparator(1)));
        }
        // Returned when the server is unknown or has no users map.
        return EmptyList.INSTANCE;
    }
}
