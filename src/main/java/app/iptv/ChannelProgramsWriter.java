/*
 * Database callback that replaces one channel's programmes within a scope. It then writes a ready
 * marker keyed by that channel, stamped with the given update time.
 */
package app.iptv;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelProgramsWriter implements Function1 {
    public final String channel;
    public final List programs;
    public final String scope;
    public final CacheDatabase store;
    public final long updatedMillis;

    public ChannelProgramsWriter(List programs, String scope, String channel, CacheDatabase iptvDatabase, long updatedMillis) {
        this.programs = programs;
        this.scope = scope;
        this.channel = channel;
        this.store = iptvDatabase;
        this.updatedMillis = updatedMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "db");
        List list = this.programs;
        boolean isEmpty = list.isEmpty();
        String scope = this.scope;
        String channel = this.channel;
        CacheDatabase iptvDatabase = this.store;
        // An empty list leaves the stored programmes untouched; only a non-empty list clears and
        // rewrites them.
        if (!isEmpty) {
            // The delete has to run before savePrograms; otherwise the rows just saved for this
            // scope and channel would be removed too.
            database.delete("programs", "scope=? AND channel=?", new String[]{scope, channel});
            iptvDatabase.savePrograms(scope, list);
        }
        // This runs for empty lists too, so the marker time advances even when no programmes were
        // written.
        iptvDatabase.writeEncrypted(this.updatedMillis, scope, "epg-channel:" + channel, "ready");

        return Unit.INSTANCE;
    }
}
