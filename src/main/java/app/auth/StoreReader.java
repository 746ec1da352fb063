/*
 * Reads the store file and returns its plaintext along with a migration flag. Content that starts
 * with HEADER is decrypted after the header is removed. Anything else is returned raw as a legacy
 * plaintext store marked for migration, and a missing file returns null.
 */
package app.auth;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import android.util.AtomicFile;

import java.util.Collection;
import java.util.Iterator;

public final class StoreReader {
    /**
     * Marker for encrypted content, also prepended by AuthenticationStore.save.
     */
    public static final byte[] HEADER = StringsKt.encodeToByteArray("QS_AUTH_STORE_V1\n");
    public final KeystoreCipher file;
    public final KeystoreCipher cipher;

    public StoreReader(app.auth.KeystoreCipher keystoreCipher, app.auth.KeystoreCipher keystoreCipher2) {
        this.file = keystoreCipher;
        this.cipher = keystoreCipher2;
    }

    public final app.auth.StoredAuthenticationData read() {
        try {
            AtomicFile atomicFile = (AtomicFile) this.file.storage;
            byte[] bytes;
            if (atomicFile.getBaseFile().exists()) {
                bytes = atomicFile.readFully();
            } else {
                bytes = null;
            }
            if (bytes == null) {
                return null;
            }
            byte[] header = HEADER;
            // Data starting with the header is encrypted; anything else is a legacy plaintext store.
            headerCheck:
            {
                // Content shorter than the header, or with any byte differing from it, falls
                // through to the plaintext path.
                if (bytes.length >= header.length) {
                    Object empty = IntRange.Companion;
                    IntProgression indices = new IntRange(0, header.length - 1);
                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                        Iterator iterator = indices.iterator();
                        while (((IntProgressionIterator) iterator).hasNext()) {
                            int index = ((IntProgressionIterator) iterator).nextInt();
                            if (bytes[index] != header[index]) {
                                break headerCheck;
                            }
                        }
                    }
                    byte[] encrypted = ArraysKt.copyOfRange(bytes, header.length, bytes.length);
                    // Decryption errors propagate to the caller.
                    return new StoredAuthenticationData(this.cipher.decrypt(encrypted), false);
                }
            }
            // Unencrypted content is flagged so the loader rewrites it encrypted.
            return new StoredAuthenticationData(bytes, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
