/*
 * Keeps an encrypted object store for each scope and a plain programme table in one SQLite file.
 * Object rows are keyed by scope and name. writeEncrypted seals their payloads, readObject opens
 * them through crypto, and the updated column serves as the revision that getRevision returns. A
 * catalog is stored as a base "catalog" object plus "catalog-chunk:" rows. loadScopeState joins
 * these and caches the result for one scope in cachedCatalog, and getChannels reuses that cache.
 * When nothing is cached, getChannels uses a stored favorite-index and rebuilds it by scanning
 * chunks once it no longer matches.
 */
package app.iptv;

import app.auth.KeystoreCipher;
import app.di.RequestMapper;
import app.serial.DbWriteLambda;
import app.ui.helpers.ListUtils;
import app.ui.tasks.ActionDispatcher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import app.serialization.JsonFactory;
import security.CryptoBox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CacheDatabase extends SQLiteOpenHelper {
    public static final int STABILITY = 0;

    public final Json json;

    public final CryptoBox crypto;

    /**
     * Holds at most one (scope, catalog) pair, and loading another scope in loadScopeState
     * replaces it. Readers copy it to a local once, so the scope check and the catalog come from
     * the same pair even if another thread swaps it.
     */
    public volatile Pair cachedCatalog;

    public CacheDatabase(Context context) {
        // The file sits in the no-backup directory, so Android's automatic backup leaves it out.
        super(context, new File(context.getNoBackupFilesDir(), "iptv.db").getAbsolutePath(), null, 1);
        // crypto pairs a keystore-backed key wrapper with a SecureRandom. writeEncrypted draws
        // data keys and IVs from that random and wraps each key with that cipher.
        KeystoreCipher keyCipher = new KeystoreCipher("quicksilver_iptv_v1");
        CryptoBox box = new CryptoBox();
        box.keyCipher = keyCipher;
        box.random = new SecureRandom();
        this.crypto = box;
        this.json = JsonFactory.create(new RequestMapper(7));
    }

    /**
     * A missing row gives the empty set, but a row whose text fails to decode as a set of strings
     * throws.
     */
    public final Set getFavorites(String scope) {
        String payload = readObject(scope, "favorites");
        Set set = payload != null ? (Set) this.json.decodeFromString(new LinkedHashSetSerializer(StringSerializer.INSTANCE), payload) : null;
        return set == null ? EmptySet.INSTANCE : set;
    }

    public final List getChannels(String scope) {
        List all = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The account row's timestamp is used as a presence check: with no account row getRevision
        // returns 0 and favourites are never read.
        if (getRevision(scope, "account") <= 0) {
            return all;
        }
        Set favorites = getFavorites(scope);
        if (favorites.isEmpty()) {
            return all;
        }
        IptvCatalog cached = null;
        Pair pair = this.cachedCatalog;
        if (pair != null) {
            // Only a catalog cached for this exact scope is used; a pair for another scope is
            // ignored, not cleared.
            if (!Intrinsics.areEqual(pair.getFirst(), scope)) {
                pair = null;
            }
            if (pair != null) {
                cached = (IptvCatalog) pair.getSecond();
            }
        }
        if (cached != null) {
            // The cached catalog already holds every chunk's channels, so the favourite index is
            // neither read nor written on this path.
            return ListUtils.pickFavorites(cached.channels, favorites);
        }
        // The catalog row's timestamp ties the favourite index to one catalog write, so rewriting
        // the catalog changes it and makes the index stale.
        long revision = getRevision(scope, "catalog");
        IptvFavoriteIndex favoriteIndex = null;
        // A missing or undecodable index is treated like a stale one and rebuilt below, rather
        // than failing the call.
        try {
            String payload = readObject(scope, "favorite-index");
            if (payload != null) {
                favoriteIndex = (IptvFavoriteIndex) this.json.decodeFromString((DeserializationStrategy) IptvFavoriteIndex.Companion.serializer(), payload);
            }
        } catch (Exception unused) {
        }
        // The index is reused only when it was built for the current catalog timestamp and for
        // exactly the current favourite set. Both sides are compared as sets, so order in the
        // stored list does not matter.
        if (favoriteIndex == null || favoriteIndex.catalogVersion != revision || !CollectionsKt.toSet(favoriteIndex.favorites).equals(favorites)) {
            ArrayList arrayList = new ArrayList();
            // Only names are fetched here. Payloads are loaded lazily by the sequence below, so
            // the scan can stop before reading every chunk; chunks the loader maps to null are
            // skipped.
            Cursor rawQuery = getReadableDatabase().rawQuery("SELECT name FROM objects WHERE scope=? AND name LIKE 'catalog-chunk:%' ORDER BY name", new String[]{scope});
            List names;
            try {
                List builder = CollectionsKt.createListBuilder();
                while (rawQuery.moveToNext()) {
                    String string = rawQuery.getString(0);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    builder.add(string);
                }
                names = CollectionsKt.build(builder);
            } finally {
                rawQuery.close();
            }
            // offset is the 1-based position of each channel across all chunks in name order. With
            // chunks of 3 and 4 channels, the first channel gets 1 and the second chunk's first
            // channel gets 4.
            int offset = 0;
            ScopeDbAction chunkLoader = new ScopeDbAction(this, scope, 1);

            // Loads the stored catalog chunks one by one, in name order.
            Iterator chunks = SequencesKt.mapNotNull(
                    CollectionsKt.asSequence(names), chunkLoader).iterator();

            while (chunks.hasNext()) {
                for (IptvChannel channel : (List<IptvChannel>) chunks.next()) {
                    offset++;
                    if (favorites.contains(channel.id)) {
                        arrayList.add(new IptvFavoriteChannel(offset, channel));
                    }
                }
                // The stop check runs only after a whole chunk. Once every favourite is found the
                // remaining chunks are never loaded, but if some favourite ids are absent from the
                // catalog, every chunk is scanned.
                if (arrayList.size() >= favorites.size()) {
                    break;
                }
            }
            try {
                // The rebuilt index is stamped with the catalog timestamp read before the scan. A
                // write failure is swallowed so the caller still gets the list, and the next call
                // simply rebuilds it.
                saveFavoriteIndex(scope, new IptvFavoriteIndex(revision, CollectionsKt.toList(favorites), arrayList), System.currentTimeMillis());
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        // The index matched, so its stored channels and positions are returned without reading any
        // chunk.
        return favoriteIndex.channels;
    }

    /**
     * Missing rows give a null account, an empty catalog, an empty favourite set and an empty
     * recent list; decode errors in the account, catalog or chunks propagate.
     */
    public final ChannelGroups loadScopeState(String scope) {
        List channels = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(scope, "scope");

        String payload = readObject(scope, "account");
        IptvAccount account = payload != null ? (IptvAccount) this.json.decodeFromString((DeserializationStrategy) IptvAccount.Companion.serializer(), payload) : null;
        IptvCatalog catalog = null;
        Pair pair = this.cachedCatalog;
        if (pair != null) {
            if (!Intrinsics.areEqual(pair.getFirst(), scope)) {
                pair = null;
            }
            if (pair != null) {
                catalog = (IptvCatalog) pair.getSecond();
            }
        }
        if (catalog == null) {
            String catalogJson = readObject(scope, "catalog");
            if (catalogJson != null) {
                IptvCatalog paged = (IptvCatalog) this.json.decodeFromString((DeserializationStrategy) IptvCatalog.Companion.serializer(), catalogJson);
                catalog = paged == null ? null : paged;
            }

            // Without a catalog row an empty catalog is returned and nothing is cached, so the
            // next call reads the database again.
            if (catalog == null) {
                catalog = new IptvCatalog(channels, channels);
            } else {
                // Chunk channels are appended after the base catalog's own channels in chunk name
                // order, and the joined catalog is then cached for this scope.
                ArrayList list = new ArrayList(catalog.channels);

                Cursor rawQuery = getReadableDatabase().rawQuery("SELECT payload FROM objects WHERE scope=? AND name LIKE 'catalog-chunk:%' ORDER BY name", new String[]{scope});
                try {
                    while (rawQuery.moveToNext()) {
                        list.addAll((Collection) this.json.decodeFromString(new ArrayListSerializer(IptvChannel.Companion.serializer()), StringsKt.decodeToString(this.crypto.decrypt(rawQuery.getBlob(0)))));
                    }
                } finally {
                    rawQuery.close();
                }
                catalog = IptvCatalog.withChannels(catalog, list);
                this.cachedCatalog = new Pair(scope, catalog);
            }
        }

        Set set = getFavorites(scope);
        String recentPayload = readObject(scope, "recent");
        List list2 = recentPayload != null ? (List) this.json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), recentPayload) : null;
        if (list2 == null) {
            list2 = channels;
        }
        return new ChannelGroups(account, catalog, set, list2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The (scope, name) primary key lets a second write of the same name replace the first in
        // writeEncrypted.
        db.execSQL("CREATE TABLE objects (scope TEXT NOT NULL, name TEXT NOT NULL, payload BLOB NOT NULL, updated INTEGER NOT NULL, PRIMARY KEY(scope,name))");
        db.execSQL("CREATE TABLE programs (scope TEXT NOT NULL, channel TEXT NOT NULL, start INTEGER NOT NULL, end INTEGER NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, PRIMARY KEY(scope,channel,start))");
        // The index leads with scope and channel, then end and start, so queries on one channel
        // can range over those times without scanning the table.
        db.execSQL("CREATE INDEX programs_window ON programs(scope,channel,end,start)");
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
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
        Intrinsics.checkNotNullParameter(db, "db");
    }

    /**
     * Returns the now passed at the row's last write, or 0 when the row is absent; getChannels
     * treats a value of 0 or below as missing.
     */
    public final long getRevision(String scope, String name) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(name, "name");
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT updated FROM objects WHERE scope=? AND name=?", new String[]{scope, name});

        try {
            return rawQuery.moveToFirst() ? rawQuery.getLong(0) : 0 ;
        } finally {
            rawQuery.close();
        }
    }

    public final void putObject(String scope, String name, long now) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        runInTransaction(new DbWriteLambda(scope, name, this, now, 2));
    }

    public final void deletePrograms(String scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        getWritableDatabase().delete("programs", "scope=?", new String[]{scope});
    }

    /**
     * All programmes go through one transaction, so a failure leaves the table as it was.
     */
    public final void savePrograms(String scope, List programs) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(programs, "programs");
        runInTransaction(new ActionDispatcher(programs, scope, 29));
    }

    /**
     * Seals payload with a fresh 32-byte AES key per row and wraps that key with the keystore
     * cipher. It then stores header plus ciphertext, replacing any row with the same scope and
     * name.
     */
    public final void writeEncrypted(long now, String scope, String name, String payload) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("scope", scope);
            contentValues.put("name", name);
            byte[] plain = StringsKt.encodeToByteArray(payload);
            // This key is zeroed in the finally below even when wrapping or encryption fails.
            byte[] dataKey = new byte[32];
            CryptoBox cryptor = this.crypto;
            SecureRandom random = (SecureRandom) cryptor.random;
            random.nextBytes(dataKey);
            byte[] sealed;
            try {
                byte[] wrappedKey = ((KeystoreCipher) cryptor.keyCipher).encrypt(dataKey);
                // A fresh 12-byte IV is drawn for every row alongside the fresh key.
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                // Header: magic, wrapped key length, wrapped key, IV; also authenticated as AAD.
                byte[] header = ByteBuffer.allocate(IptvFileHeader.MAGIC.length + 4 + wrappedKey.length + iv.length).put(IptvFileHeader.MAGIC).putInt(wrappedKey.length).put(wrappedKey).put(iv).array();
                Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE and 128 is the tag length in bits, so doFinal
                // appends a 16-byte tag: a 10-byte payload becomes 26 bytes after the header.
                instance.init(1, new SecretKeySpec(dataKey, "AES"), new GCMParameterSpec(128, iv));
                // The tag therefore also covers the stored magic, wrapped-key length, wrapped key
                // and IV.
                instance.updateAAD(header);

                sealed = ArraysKt.plus(header, instance.doFinal(plain));
            } finally {
                Arrays.fill(dataKey, (byte) 0);
            }
            contentValues.put("payload", sealed);
            contentValues.put("updated", Long.valueOf(now));
            // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing (scope, name) row
            // is overwritten together with its updated time.
            getWritableDatabase().insertWithOnConflict("objects", null, contentValues, 5);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves with its own type through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Commits only if lambda returns normally; if it throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the work back.
     */
    public final void runInTransaction(Function1<? super SQLiteDatabase, ? extends Object> lambda) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            lambda.invoke(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The row's updated time is now, separate from the catalogVersion stored inside the index.
     */
    public final void saveFavoriteIndex(String scope, IptvFavoriteIndex index, long now) {
        writeEncrypted(now, scope, "favorite-index", this.json.encodeToString((SerializationStrategy) IptvFavoriteIndex.Companion.serializer(), index));
    }

    /**
     * Returns the decrypted payload decoded as UTF-8 text, or null when no row exists.
     */
    public final String readObject(String scope, String name) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT payload FROM objects WHERE scope=? AND name=?", new String[]{scope, name});
        try {
            if (rawQuery.moveToFirst()) {
                return StringsKt.decodeToString(this.crypto.decrypt(rawQuery.getBlob(0)));
            }
            return null;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Saves the favourite channel ids of scope. The favorite-index keeps its old favourite set, so
     * getChannels rebuilds it on the next read.
     */
    public final void updateScopeChannels(String scope, Set ids) {
        writeEncrypted(System.currentTimeMillis(), scope, "favorites", this.json.encodeToString(new LinkedHashSetSerializer(StringSerializer.INSTANCE), ids));
    }

    /** Replaces the programmes of scope with those staged under staging, then marks the guide ("epg"). */
    public final void promoteStaging(String scope, String staging, long now) {
        // The delete must come first, or staged rows would clash with existing ones on the (scope,
        // channel, start) key. Sharing one transaction means a failed rename also undoes the
        // delete.
        runInTransaction(db -> {
            db.delete("programs", "scope=?", new String[]{scope});
            db.execSQL("UPDATE programs SET scope=? WHERE scope=?", new Object[]{scope, staging});
            return Unit.INSTANCE;
        });
        // The epg marker is written after that transaction commits, so its time changes only once
        // the swap has succeeded.
        putObject(scope, "epg", now);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the erased cast never checks the real type. The return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
