package app.iptv;

import app.auth.KeystoreCipher;
import app.catalog.MultiLambda;
import app.di.RequestMapper;
import app.serial.DbWriteLambda;
import app.ui.helpers.ListUtils;
import app.ui.tasks.ActionDispatcher;
import basics.Couple;
import builders.ListAccumulator;
import checks.NullChecks;
import collection.BlankList;
import collection.BlankSet;
import collection.ByteArrays;
import collection.IterableOps;
import filter.FilteredIterator;
import filter.FilteredSequence;
import functions.Action;
import json.ConfiguredJsonFormat;
import jsonsetup.JsonFactory;
import security.CryptoBox;
import serializers.CollectionCodec;
import serializers.TextSerializer;
import text.StringUtils;
import transform.MappedSequence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SQLite store with two tables. objects holds one encrypted payload per (scope, name). programs
 * holds guide entries. The file sits in the no-backup directory, so it is left out of device
 * backups.
 */
public final class CacheDatabase extends SQLiteOpenHelper {
    public static final int STABILITY = 0;

    public final ConfiguredJsonFormat json;

    public final CryptoBox crypto;

    /**
     * Holds the scope and its assembled Catalog as one pair. Readers use it only when the first
     * element matches their scope. It is always replaced whole, so a reader never sees a scope
     * paired with another scope's catalog.
     */
    public volatile Couple cachedCatalog;

    public CacheDatabase(Context context) {
        // Schema version 1. onUpgrade does nothing, so raising this number changes no tables.
        super(context, new File(context.getNoBackupFilesDir(), "iptv.db").getAbsolutePath(), null, 1);
        KeystoreCipher keyCipher = new KeystoreCipher("quicksilver_iptv_v1");
        CryptoBox box = new CryptoBox();
        box.keyCipher = keyCipher;
        box.random = new SecureRandom();
        this.crypto = box;
        this.json = JsonFactory.create(new RequestMapper(7));
    }

    /**
     * Never returns null. A missing favorites row gives the empty set.
     */
    public final Set getFavorites(String scope) {
        String payload = readObject(scope, "favorites");
        Set set = payload != null ? (Set) this.json.decode(new CollectionCodec(TextSerializer.INSTANCE), payload) : null;
        return set == null ? BlankSet.INSTANCE : set;
    }

    /**
     * Returns the favorite channels, or an empty list when the scope has no account row or no
     * favorites. It tries three sources in turn: the in-memory catalog for this scope, then the
     * stored favorite-index, then a scan of the chunk rows.
     */
    public final List getChannels(String scope) {
        List all = BlankList.INSTANCE;
        NullChecks.requireParam(scope, "scope");
        if (getRevision(scope, "account") <= 0) {
            return all;
        }
        Set favorites = getFavorites(scope);
        if (favorites.isEmpty()) {
            return all;
        }
        Catalog cached = null;
        Couple pair = this.cachedCatalog;
        if (pair != null) {
            if (!NullChecks.same(pair.first, scope)) {
                pair = null;
            }
            if (pair != null) {
                cached = (Catalog) pair.second;
            }
        }
        if (cached != null) {
            return ListUtils.pickFavorites(cached.channels, favorites);
        }
        long revision = getRevision(scope, "catalog");
        FavoriteIndex favoriteIndex = null;
        // A favorite-index that is missing, unreadable or fails to decode counts as absent and
        // triggers a rescan.
        try {
            String payload = readObject(scope, "favorite-index");
            if (payload != null) {
                favoriteIndex = (FavoriteIndex) this.json.decode(FavoriteIndex.Companion.serializer(), payload);
            }
        } catch (Exception unused) {
        }
        // The index is reused only if it was built for the same catalog revision (the catalog
        // row's updated value) and for exactly the same favorite set.
        if (favoriteIndex == null || favoriteIndex.catalogVersion != revision || !IterableOps.toSet(favoriteIndex.favorites).equals(favorites)) {
            ArrayList arrayList = new ArrayList();
            // Chunks are ordered by the text of their names, not by any number inside them.
            Cursor rawQuery = getReadableDatabase().rawQuery("SELECT name FROM objects WHERE scope=? AND name LIKE 'catalog-chunk:%' ORDER BY name", new String[]{scope});
            ListAccumulator names;
            try {
                ListAccumulator builder = ListUtils.newBuilder();
                while (rawQuery.moveToNext()) {
                    String string = rawQuery.getString(0);
                    NullChecks.requireValue(string, "getString(...)");
                    builder.add(string);
                }
                names = ListUtils.build(builder);
            } finally {
                rawQuery.close();
            }
            // One-based position counted across all chunks. With chunks of 3 and 2 channels, the
            // second channel of the second chunk gets 5.
            int offset = 0;
            ScopedLambda chunkLoader = new ScopedLambda(this, scope, 1);

            // Loads the stored catalog chunks one by one, in name order.
            FilteredIterator chunks = new FilteredIterator(new FilteredSequence(new MappedSequence(4, chunkLoader,
                    IterableOps.asSequence(names)), false, new MultiLambda(16)));

            while (chunks.hasNext()) {
                for (Channel channel : (List<Channel>) chunks.next()) {
                    offset++;
                    if (favorites.contains(channel.id)) {
                        arrayList.add(new NumberedChannel(offset, channel));
                    }
                }
                // Stops once every favorite is found, so later chunks are never decrypted.
                // Favorites missing from the catalog make the scan run to the end.
                if (arrayList.size() >= favorites.size()) {
                    break;
                }
            }
            // A failed index write is ignored; the freshly built list is still returned.
            try {
                saveFavoriteIndex(scope, new FavoriteIndex(revision, IterableOps.toList(favorites), arrayList), System.currentTimeMillis());
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        return favoriteIndex.channels;
    }

    /**
     * Builds the browse state for one scope. The account may be null. The catalog comes from the
     * cache or from the catalog row plus all chunk rows.
     */
    public final BrowseRepository loadScopeState(String scope) {
        List channels = BlankList.INSTANCE;
        NullChecks.requireParam(scope, "scope");

        String payload = readObject(scope, "account");
        Account account = payload != null ? (Account) this.json.decode(Account.Companion.serializer(), payload) : null;
        Catalog catalog = null;
        Couple pair = this.cachedCatalog;
        if (pair != null) {
            if (!NullChecks.same(pair.first, scope)) {
                pair = null;
            }
            if (pair != null) {
                catalog = (Catalog) pair.second;
            }
        }
        if (catalog == null) {
            String catalogJson = readObject(scope, "catalog");
            if (catalogJson != null) {
                Catalog paged = (Catalog) this.json.decode(Catalog.Companion.serializer(), catalogJson);
                catalog = paged == null ? null : paged;
            }

            // With no catalog row the result is an empty catalog, and nothing is cached.
            if (catalog == null) {
                catalog = new Catalog(channels, channels);
            } else {
                ArrayList list = IterableOps.toArrayList(catalog.channels);

                // Each chunk row decrypts to a JSON list of channels. The lists are appended after
                // the base catalog's channels in name order.
                Cursor rawQuery = getReadableDatabase().rawQuery("SELECT payload FROM objects WHERE scope=? AND name LIKE 'catalog-chunk:%' ORDER BY name", new String[]{scope});
                try {
                    while (rawQuery.moveToNext()) {
                        list.addAll((Collection) this.json.decode(new CollectionCodec(Channel.Companion.serializer()), StringUtils.fromUtf8(this.crypto.decrypt(rawQuery.getBlob(0)))));
                    }
                } finally {
                    rawQuery.close();
                }
                catalog = Catalog.copyWithChannels(catalog, list);
                this.cachedCatalog = new Couple(scope, catalog);
            }
        }

        Set set = getFavorites(scope);
        String recentPayload = readObject(scope, "recent");
        List list2 = recentPayload != null ? (List) this.json.decode(new CollectionCodec(TextSerializer.INSTANCE), recentPayload) : null;
        if (list2 == null) {
            list2 = channels;
        }
        return new BrowseRepository(account, catalog, set, list2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        NullChecks.requireParam(db, "db");
        // Rows are keyed by (scope, name), so writing the same key replaces the existing row.
        db.execSQL("CREATE TABLE objects (scope TEXT NOT NULL, name TEXT NOT NULL, payload BLOB NOT NULL, updated INTEGER NOT NULL, PRIMARY KEY(scope,name))");
        db.execSQL("CREATE TABLE programs (scope TEXT NOT NULL, channel TEXT NOT NULL, start INTEGER NOT NULL, end INTEGER NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, PRIMARY KEY(scope,channel,start))");
        // Covers lookups by scope and channel filtered on end and then start.
        db.execSQL("CREATE INDEX programs_window ON programs(scope,channel,end,start)");
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        NullChecks.requireParam(db, "db");
        super.onOpen(db);
        Cursor rawQuery = db.rawQuery("PRAGMA journal_size_limit=4194304", null);
        try {
            rawQuery.moveToFirst();
        } finally {
            rawQuery.close();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NullChecks.requireParam(db, "db");
    }

    /**
     * Returns the row's updated value, or 0 when the row is missing. Callers treat values of 0 or
     * less as absent.
     */
    public final long getRevision(String scope, String name) {
        NullChecks.requireParam(scope, "scope");
        NullChecks.requireParam(name, "name");
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT updated FROM objects WHERE scope=? AND name=?", new String[]{scope, name});

        try {
            return rawQuery.moveToFirst() ? rawQuery.getLong(0) : 0 ;
        } finally {
            rawQuery.close();
        }
    }

    public final void putObject(String scope, String name, long now) {
        NullChecks.requireParam(scope, "scope");
        runInTransaction(new DbWriteLambda(scope, name, this, now, 2));
    }

    public final void deletePrograms(String scope) {
        NullChecks.requireParam(scope, "scope");
        getWritableDatabase().delete("programs", "scope=?", new String[]{scope});
    }

    public final void savePrograms(String scope, List programs) {
        NullChecks.requireParam(scope, "scope");
        NullChecks.requireParam(programs, "programs");
        runInTransaction(new ActionDispatcher(programs, scope, 29));
    }

    /**
     * Every write uses a fresh 32-byte AES key, wrapped by the keystore cipher, and a fresh
     * 12-byte IV. Stored layout is MAGIC, the wrapped key length as a big-endian int, the wrapped
     * key, the IV, then the ciphertext with a 128-bit GCM tag.
     */
    public final void writeEncrypted(long now, String scope, String name, String payload) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("scope", scope);
            contentValues.put("name", name);
            byte[] plain = StringUtils.toUtf8(payload);
            byte[] dataKey = new byte[32];
            CryptoBox cryptor = this.crypto;
            SecureRandom random = (SecureRandom) cryptor.random;
            random.nextBytes(dataKey);
            byte[] sealed;
            try {
                byte[] wrappedKey = ((KeystoreCipher) cryptor.keyCipher).encrypt(dataKey);
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                // Header: magic, wrapped key length, wrapped key, IV; also authenticated as AAD.
                byte[] header = ByteBuffer.allocate(IptvFileHeader.MAGIC.length + 4 + wrappedKey.length + iv.length).put(IptvFileHeader.MAGIC).putInt(wrappedKey.length).put(wrappedKey).put(iv).array();
                Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE.
                instance.init(1, new SecretKeySpec(dataKey, "AES"), new GCMParameterSpec(128, iv));
                // Authenticating the header makes any change to the wrapped key or IV fail
                // decryption.
                instance.updateAAD(header);

                sealed = ByteArrays.concat(header, instance.doFinal(plain));
            } finally {
                // The plain data key is wiped even when wrapping or encryption throws.
                ByteArrays.wipe(dataKey);
            }
            contentValues.put("payload", sealed);
            contentValues.put("updated", Long.valueOf(now));
            // Conflict mode 5 is CONFLICT_REPLACE, so the row for this key is overwritten.
            getWritableDatabase().insertWithOnConflict("objects", null, contentValues, 5);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Commits only if the lambda returns normally. Otherwise the transaction rolls back and the
     * exception propagates.
     */
    public final void runInTransaction(Action lambda) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            lambda.invoke(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void saveFavoriteIndex(String scope, FavoriteIndex index, long now) {
        writeEncrypted(now, scope, "favorite-index", this.json.encode(FavoriteIndex.Companion.serializer(), index));
    }

    /**
     * Returns null when the row is missing. Decryption errors propagate to the caller.
     */
    public final String readObject(String scope, String name) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT payload FROM objects WHERE scope=? AND name=?", new String[]{scope, name});
        try {
            if (rawQuery.moveToFirst()) {
                return StringUtils.fromUtf8(this.crypto.decrypt(rawQuery.getBlob(0)));
            }
            return null;
        } finally {
            rawQuery.close();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
