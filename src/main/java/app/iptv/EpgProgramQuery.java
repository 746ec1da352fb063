/*
 * Reads guide programmes for a list of channels from the cache database. It collects the channel
 * ids, builds one parameterised SELECT with an IN list, and binds the scope, the ids and a time
 * window starting now. Each row becomes an IptvProgram appended to its channel's list in a
 * LinkedHashMap. Because rows arrive ordered by start, every list is chronological and map keys
 * follow each channel's earliest programme.
 */
package app.iptv;

import app.di.RequestMapper;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.di.RequestMapper;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class EpgProgramQuery
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final EpgCache database;
    public final String scope;
    public final List channels;

    public EpgProgramQuery(EpgCache epgCache, String scope, List channels, Continuation continuation) {
        super(2, continuation);
        this.database = epgCache;
        this.scope = scope;
        this.channels = channels;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EpgProgramQuery(this.database, this.scope, this.channels, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        return ((EpgProgramQuery) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the programmes of the given channels that overlap the next 24 hours, grouped by channel id.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Captured once, so both window bounds derive from the same instant.
        long now = System.currentTimeMillis();
        SQLiteOpenHelper helper = this.database.db;
        List channels = this.channels;
        ArrayList channelIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (Object channel : channels) {
            channelIds.add(((IptvChannel) channel).id);
        }
        String scope = this.scope;
        // An empty id list returns an empty map without opening the database.
        if (channelIds.isEmpty()) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap programsByChannel = new LinkedHashMap();
        // The bound arguments number 1 + ids + 2, so this joined string must produce exactly one
        // placeholder per id. The limit of -1 means nothing is truncated.
        String placeholders = CollectionsKt.joinToString(channelIds, ",", "", "", -1, "...", (Function1) new RequestMapper(8));
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        // Overlap test: a programme qualifies when it ends after now and starts before the window
        // end, so a programme already running is included.
        String sql = "SELECT channel,start,end,title,description FROM programs WHERE scope=? AND channel IN (" + placeholders + ") AND end>? AND start<? ORDER BY start";
        // Layout is scope at index 0, then the ids, then the two bounds. For example, two ids give
        // [scope, id1, id2, now, now+86400000]. copyOf pads with nulls, which the loop fills.
        Object[] args = Arrays.copyOf(new String[]{scope}, channelIds.size() + 1);
        int size = channelIds.size();
        int position = 1;
        for (int i = 0; i < size; i++) {
            args[position] = channelIds.get(i);
            position++;
        }
        String[] timeRange = {String.valueOf(now), String.valueOf(now + 86400000L)};
        int length = args.length;
        // Appends the bounds after scope and ids, matching the order of the ? marks in the SQL.
        Object[] allArgs = Arrays.copyOf(args, length + 2);
        System.arraycopy(timeRange, 0, allArgs, length, 2);
        // The cast holds because Arrays.copyOf keeps the runtime type of the original String[].
        Cursor cursor = readableDatabase.rawQuery(sql, (String[]) allArgs);
        try {
            while (cursor.moveToNext()) {
                String channelId = cursor.getString(0);
                long start = cursor.getLong(1);
                long end = cursor.getLong(2);
                // Null title or description columns become empty strings.
                String title = Objects.toString(cursor.getString(3), "");
                String description = Objects.toString(cursor.getString(4), "");
                IptvProgram program = new IptvProgram(channelId, start, end, title, description);
                Object programs = programsByChannel.get(channelId);
                if (programs == null) {
                    programs = new ArrayList();
                    programsByChannel.put(channelId, programs);
                }
                ((List) programs).add(program);
            }
        }
        catch (Throwable throwable) {
            // On failure the cursor is closed, with any close error added as suppressed, and the
            // original is rethrown. On success it is closed after the loop.
            CloseableKt.closeFinally(cursor, throwable);
            throw throwable;
        }
        cursor.close();
        return programsByChannel;
    }
}
