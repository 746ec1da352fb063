/*
 * Two database actions for one scope, chosen by kind. Kind 0 wipes the scope's stored objects and
 * programmes. Any other value reads a named object for the scope and decodes it as a list of
 * channels.
 */
package app.iptv;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.fonts.DataStringUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class ScopeDbAction implements Function1<Object, Object> {
    public final CacheDatabase store;
    public final String scope;

    public final int kind;

    public ScopeDbAction(CacheDatabase iptvDatabase, String scope, int kind) {
        this.kind = kind;
        this.store = iptvDatabase;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CacheDatabase iptvDatabase = this.store;
                String scope = this.scope;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "db");
                // The in-memory catalog cache is dropped when it belongs to this scope, so it
                // cannot outlive the rows deleted below. A cache held for another scope is kept.
                Pair pair = iptvDatabase.cachedCatalog;
                if (Intrinsics.areEqual(pair != null ? (String) pair.getFirst() : null, scope)) {
                    iptvDatabase.cachedCatalog = null;
                }
                database.delete("objects", "scope=?", new String[]{scope});
                // Programme rows are removed for the scope and also for the key that
                // DataStringUtils.withSuffix derives from it with ":staging".
                database.delete("programs", "scope=? OR scope=?", new String[]{scope, DataStringUtils.withSuffix(scope, ":staging")});
                return Unit.INSTANCE;
            }
            default: {
                CacheDatabase iptvDatabase = this.store;
                String scope = this.scope;
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                List list = null;

                int defaultVersion = CacheDatabase.STABILITY;

                String decoded = iptvDatabase.readObject(scope, name);
                // A missing object yields null rather than an empty list, and malformed JSON makes
                // decodeFromString throw.
                if (decoded != null) {
                    Json codec = iptvDatabase.json;
                    list = (List) codec.decodeFromString(BuiltinSerializersKt.ListSerializer(IptvChannel.Companion.serializer()), decoded);
                }
                return list;
            }
        }
    }
}
