package app.serial;

import android.database.sqlite.SQLiteDatabase;

import app.iptv.CacheDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Transaction body of CacheDatabase.putObject, selected by kind: 2 writes the object name of
 * scope as a marker with an empty payload, stamped now.
 */
public final class DbWriteLambda implements Function1<SQLiteDatabase, Object> {
    public final String scope;
    public final String name;
    public final CacheDatabase store;
    public final long now;
    public final int kind;

    public DbWriteLambda(String scope, String name, CacheDatabase store, long now, int kind) {
        this.scope = scope;
        this.name = name;
        this.store = store;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        store.writeEncrypted(now, scope, name, "");
        return Unit.INSTANCE;
    }
}
