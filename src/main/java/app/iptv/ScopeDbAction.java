package app.iptv;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.fonts.DataStringUtils;

/**
 * Kind 0 clears every stored row for scope; any other kind reads the channel list saved under a
 * name.
 */
public final class ScopeDbAction implements e5.c_2 {
    public final IptvDatabase store;
    public final String scope;

    public final int kind;

    public ScopeDbAction(IptvDatabase iptvDatabase, String scope, int kind) {
        this.kind = kind;
        this.store = iptvDatabase;
        this.scope = scope;
    }

    @Override
    public final Object b(Object obj) {
        switch (kind) {
            case 0: {
                IptvDatabase iptvDatabase = this.store;
                String scope = this.scope;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                f5.j_2.e(database, "db");
                O4.k_2 pair = iptvDatabase.cachedCatalog;
                // The cached catalog is dropped only when it belongs to this scope; other scopes
                // keep theirs.
                if (f5.j_2.a(pair != null ? (String) pair.k : null, scope)) {
                    iptvDatabase.cachedCatalog = null;
                }
                database.delete("objects", "scope=?", new String[]{scope});
                // Programmes are removed for both the scope and its staging scope, built with the
                // ":staging" suffix.
                database.delete("programs", "scope=? OR scope=?", new String[]{scope, DataStringUtils.withSuffix(scope, ":staging")});
                return O4.A.a;
            }
            default: {
                IptvDatabase iptvDatabase = this.store;
                String scope = this.scope;
                String name = (String) obj;
                f5.j_2.e(name, "name");
                List list = null;

                int defaultVersion = IptvDatabase.defaultVersion;

                String decoded = iptvDatabase.readObject(scope, name);
                // A missing object yields null rather than an empty list.
                if (decoded != null) {
                    K5.d_2 codec = iptvDatabase.json;
                    list = (List) codec.b(new J5.d_2(IptvChannel.Companion.serializer()), decoded);
                }
                return list;
            }
        }
    }
}
