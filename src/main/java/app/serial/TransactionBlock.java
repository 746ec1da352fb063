package app.serial;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.Locale;

import app.iptv.CacheDatabase;
import app.iptv.IptvCatalog;
import app.iptv.ItemBatcher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SerializationStrategy;

/**
 * Transaction body of the account install (ActionHandler kind 6), selected by kind: 1 saves the
 * catalog of scope as CacheDatabase.loadScopeState reads it back, the categories in the "catalog"
 * row and the channels in "catalog-chunk:" rows of ItemBatcher's batches, named so that their text
 * order is the catalog order. Chunks of an earlier catalog go first.
 */
public final class TransactionBlock implements Function1<SQLiteDatabase, Object> {
    public final String scope;
    public final IptvCatalog catalog;
    public final CacheDatabase store;
    public final long now;
    public final int kind;

    public TransactionBlock(String scope, IptvCatalog catalog, CacheDatabase store, long now, int kind) {
        this.scope = scope;
        this.catalog = catalog;
        this.store = store;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        db.delete("objects", "scope=? AND name LIKE 'catalog-chunk:%'", new String[]{scope});
        IptvCatalog categories = IptvCatalog.withChannels(catalog, CollectionsKt.emptyList());
        store.writeEncrypted(now, scope, "catalog", store.json.encodeToString((SerializationStrategy) IptvCatalog.Companion.serializer(), categories));
        int index = 0;
        for (Iterator batches = new ItemBatcher(catalog.channels).batches().iterator(); batches.hasNext(); index++) {
            store.writeEncrypted(now, scope, String.format(Locale.ROOT, "catalog-chunk:%06d", index), (String) batches.next());
        }
        return Unit.INSTANCE;
    }
}
