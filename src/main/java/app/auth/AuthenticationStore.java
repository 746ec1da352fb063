/*
 * Keeps a map of server records keyed by UUID in a file in the app's files directory, encrypted
 * with an Android Keystore AES key, and caches the map in memory after the first load. loadServers
 * reads through StoreReader and parses a JSON object with "version" and "servers" fields,
 * accepting versions 1 and 2. Version 1 data or unencrypted data is rewritten through save as
 * encrypted version 2. update, getServer and getUser hold the shared ReentrantLock while they
 * load, so the cache is filled and replaced under that lock. Errors while decrypting or parsing
 * leave an empty map instead of throwing.
 */
package app.auth;

import app.lambdas.IndexedLambda;


import app.function.Action;

import app.logging.Log2;
import app.logging.Logger;

import app.serialization.JsonFactory;

import app.server.ServerRecord;
import app.server.StoredSession;


import android.content.Context;
import android.util.AtomicFile;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.modules.SerializersModule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class AuthenticationStore {
    /**
     * Holds the store file and the key alias; save also reaches into its fields to write the same
     * format that read parses.
     */
    public final StoreReader reader;
    public final Json json;
    public final ReentrantLock lock;
    /**
     * Null until the first loadServers call. After that it holds the loaded map, and update
     * replaces it only after a successful save.
     */
    public Map servers;

    public AuthenticationStore(Context context) {
        Object header = StoreReader.HEADER;
        File filesDir = context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        File authenticationFile = FilesKt.resolve(filesDir, "authentication_store.json");
        // KeystoreCipher is used in two ways: this instance only wraps the file in an AtomicFile,
        // while the next one holds the Keystore alias used for the key.
        KeystoreCipher keystoreCipher = new KeystoreCipher(authenticationFile);
        KeystoreCipher keystoreCipher2 = new KeystoreCipher("quicksilver_authentication_store_v1");
        this.reader = new StoreReader(keystoreCipher, keystoreCipher2);
        this.json = JsonFactory.create(new IndexedLambda(15));
        this.lock = new ReentrantLock();
    }

    /**
     * Returns the cached map if there is one. It takes no lock itself, so the methods below call
     * it while holding lock. The cached map is returned as is, while getServer hands out copies.
     */
    public final Map<UUID, ServerRecord> loadServers() {
        Map cached = this.servers;
        if (cached == null) {
            Json json = this.json;
            // Stays empty when the file is missing, cannot be decrypted, or fails to parse.
            Map decoded = MapsKt.emptyMap();
            load:
            {
                StoredAuthenticationData stored;
                try {
                    stored = this.reader.read();
                    // Null means there is no store file yet.
                    if (stored == null) {
                        break load;
                    }
                } catch (Exception e) {
                    // A file that cannot be decrypted is treated as an empty store and is left
                    // untouched on disk.
                    Log2.logger.error(e, "Unable to decrypt authentication store");
                    break load;
                }
                try {
                    String text = StringsKt.decodeToString(stored.plaintext);
                    json.getClass();
                    JsonElement element = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, text);
                    Object descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
                    Intrinsics.checkNotNullParameter(element, "<this>");
                    Integer version = null;
                    JsonObject root = element instanceof JsonObject ? (JsonObject) element : null;
                    // A root that is not a JSON object ends in an exception, which the catch below
                    // handles as corruption.
                    if (root == null) {
                        JsonElementKt.getJsonObject(element);
                        throw null;
                    }
                    JsonElement serversElement = (JsonElement) root.get("servers");
                    if (serversElement == null) {
                        throw new SerializationException("Authentication store is missing servers");
                    }
                    SerializersModule module = json.getSerializersModule();
                    // The UUID key serializer is looked up in the Json instance's serializers
                    // module, and the map is decoded into a LinkedHashMap.
                    KSerializer keyFormat = SerializersKt.noCompiledSerializer(module, Reflection.getOrCreateKotlinClass(UUID.class));
                    KSerializer valueFormat = ServerRecord.Companion.serializer();
                    LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(keyFormat, valueFormat);
                    Map decodedServers = (Map) json.decodeFromJsonElement(mapSerializer, serversElement);
                    // The version is read only after servers are decoded, so a store missing both
                    // fields reports the missing servers first.
                    JsonElement versionElement = (JsonElement) root.get("version");
                    if (versionElement != null) {
                        version = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(versionElement));
                    }
                    // Only versions 1 and 2 pass. For example, 3 gives "unsupported version", and
                    // a non-integer primitive gives null and so "missing a version".
                    if ((version == null || version.intValue() != 1) && (version == null || version.intValue() != 2)) {
                        if (version == null) {
                            throw new SerializationException("Authentication store is missing a version");
                        }
                        throw new SerializationException("Authentication store has an unsupported version");
                    }
                    // Each record is copied with its users map copied through toMap, so the cache
                    // does not share users maps with the decoded records.
                    LinkedHashMap copiedServers = new LinkedHashMap(MapsKt.mapCapacity(decodedServers.size()));
                    Iterator<Map.Entry> entries = decodedServers.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = entries.next();
                        Object key = entry.getKey();
                        ServerRecord value = (ServerRecord) entry.getValue();
                        copiedServers.put(key, ServerRecord.copy(value, null, null, null, null, 0L, 0L, MapsKt.toMap(value.users), 511));
                    }
                    // Version 1 stores and plaintext files are rewritten in the encrypted format.
                    JsonElement versionElement2 = (JsonElement) root.get("version");
                    Integer storedVersion;
                    // Migration runs for version 1 or for data read without the header. If the
                    // save fails, this is only logged and the loaded data is still used.
                    if ((versionElement2 != null && (storedVersion = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(versionElement2))) != null
                            && storedVersion.intValue() == 1 || stored.requiresEncryptionMigration)
                            && !save(copiedServers)) {
                        Log2.logger.warn("Authentication store loaded but could not be migrated to encrypted storage");
                    }
                    decoded = copiedServers;
                } catch (Exception e) {
                    Logger logger = Log2.logger;
                    logger.error(e, "Authentication store is corrupt");
                    // decoded is still the empty map here because it is assigned only after a full
                    // parse. A corrupt plaintext file is overwritten by an encrypted empty store,
                    // while a corrupt encrypted file stays as it is.
                    if (stored.requiresEncryptionMigration && !save(decoded)) {
                        logger.warn("Unable to replace corrupt legacy authentication store");
                    }
                }
            }
            // The result is cached even when it is empty, so a failed load is not retried until
            // update replaces the cache.
            this.servers = decoded;
            return decoded;
        }
        return cached;
    }

    /**
     * Writes {"version":2,"servers":...}, encrypts it, prepends StoreReader.HEADER and replaces
     * the file atomically. Encoding the map runs before the try, so an error there propagates;
     * encryption and write errors are logged and return false.
     */
    public final boolean save(Map data) {
        JsonPrimitive version = JsonElementKt.JsonPrimitive((Number) 2);
        Pair versionPair = new Pair("version", version);
        Json json = this.json;
        KSerializer keyFormat = SerializersKt.noCompiledSerializer(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(UUID.class));
        KSerializer valueFormat = ServerRecord.Companion.serializer();
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(keyFormat, valueFormat);
        ObjectRef resultRef = new ObjectRef();
        resultRef.element = json.encodeToJsonElement(mapSerializer, data);
        Object result = resultRef.element;
        if (result != null) {
            Pair[] pairArr = new Pair[2];
            pairArr[0] = versionPair;
            pairArr[1] = new Pair("servers", (JsonElement) result);
            JsonObject root = new JsonObject(MapsKt.mapOf(pairArr));
            try {
                StoreReader storeReader = this.reader;
                byte[] payload = StringsKt.encodeToByteArray(json.encodeToString((KSerializer) JsonObject.Companion.serializer(), root));
                KeystoreCipher file = storeReader.file;
                // File layout: header bytes, then the cipher output (IV length byte, IV,
                // ciphertext). StoreReader.read expects this layout.
                byte[] stored = ArraysKt.plus(StoreReader.HEADER, storeReader.cipher.encrypt(payload));
                AtomicFile atomicFile = (AtomicFile) file.storage;
                // AtomicFile writes to a separate file and commits on finishWrite. failWrite
                // discards a partial write, so the previous contents survive a failed write.
                FileOutputStream stream = atomicFile.startWrite();
                try {
                    stream.write(stored);
                    atomicFile.finishWrite(stream);
                    return true;
                } catch (Exception e) {
                    atomicFile.failWrite(stream);
                    throw e;
                }
            } catch (Exception e2) {
                Log2.logger.error(e2, "Unable to write authentication store");
                return false;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("result");
        throw null;
    }

    /**
     * Holds the lock across load, action and save, so concurrent updates run one after another. A
     * null result from the action skips the save. Returns true only when the save succeeded and
     * the cache was replaced.
     */
    public final boolean update(Action action) {
        boolean updated;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Map map = (Map) action.invoke(loadServers());
            updated = false;
            if (map != null && save(map)) {
                this.servers = map;
                updated = true;
            }
        } finally {
            reentrantLock.unlock();
        }
        return updated;
    }

    /**
     * Returns update's result for the PutUser action.
     */
    public final boolean putUser(UUID server, UUID userId, StoredSession storedSession) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return update(new PutUser(server, userId, storedSession));
    }

    /**
     * Returns a copy whose users map is also copied, so changes by the caller do not reach the
     * cache. Returns null for an unknown server.
     */
    public final ServerRecord getServer(UUID serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        this.lock.lock();
        try {
            ServerRecord server = (ServerRecord) loadServers().get(serverId);
            if (server != null) {
                return ServerRecord.copy(server, null, null, null, null, 0L, 0L, MapsKt.toMap(server.users), 511);
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null when the server is unknown, its users map is null, or the user is absent.
     */
    public final StoredSession getUser(UUID serverId, UUID userId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.lock.lock();
        try {
            ServerRecord server = (ServerRecord) loadServers().get(serverId);
            if (server != null) {
                Map map = server.users;
                if (map == null) {
                    return null;
                }
                return (StoredSession) map.get(userId);
            }
            return null;
        } finally {
            lock.unlock();
        }
    }
}
