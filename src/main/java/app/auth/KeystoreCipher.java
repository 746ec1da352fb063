/*
 * Plays one of two roles depending on the constructor. Built with a File, it only wraps an
 * AtomicFile in storage. Built with a String, that string is the Android Keystore alias of an
 * AES-256 GCM key used by encrypt and decrypt. encrypt outputs a one-byte IV length, the IV, then
 * the ciphertext with its tag, and decrypt parses the same layout. The cryptographic methods cast
 * storage to String, so calling them on a file-backed instance throws ClassCastException.
 */
package app.auth;

import kotlin.collections.ArraysKt;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.AtomicFile;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreCipher {
    /**
     * Static, so all instances share it, and two threads cannot both find no key and each generate
     * one.
     */
    public static final Object LOCK = new Object();
    /**
     * An AtomicFile or a key alias String, depending on the constructor.
     */
    public final Object storage;

    public KeystoreCipher(File file) {
        this.storage = new AtomicFile(file);
    }

    public KeystoreCipher(String str) {
        this.storage = str;
    }

    public byte[] decrypt(byte[] bytes) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (bytes.length == 0) {
            throw new IllegalArgumentException("Encrypted authentication store is empty");
        }
        // The first byte holds the IV length, followed by the IV and the ciphertext.
        int ivLength = bytes[0] & 255;
        // Accepts IV lengths from 12 to 32 and requires at least one byte after the IV. With
        // ivLength 12, for example, the input needs at least 14 bytes.
        if (12 > ivLength || ivLength >= 33 || bytes.length <= ivLength + 1) {
            throw new IllegalArgumentException("Encrypted authentication store has an invalid IV");
        }
        byte[] iv = ArraysKt.copyOfRange(bytes, 1, ivLength + 1);
        byte[] ciphertext = ArraysKt.copyOfRange(bytes, ivLength + 1, bytes.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. GCM verifies the 128-bit tag and throws if the data or
        // key do not match.
        cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, iv));
        byte[] doFinal = cipher.doFinal(ciphertext);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        return doFinal;
    }

    public byte[] encrypt(byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider generates one, which
            // is read back through getIV.
            cipher.init(1, getOrCreateKey());
            byte[] encryptedData = cipher.doFinal(bytes);
            // Output layout: IV length byte, IV, ciphertext.
            byte[] header = new byte[]{(byte) cipher.getIV().length};
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            byte[] headerAndIv = ArraysKt.plus(header, iv);
            Intrinsics.checkNotNull(encryptedData);
            return ArraysKt.plus(headerAndIv, encryptedData);
        } catch (Throwable thrown) {
            // Checked exceptions from the cipher are rethrown unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the key stored under the alias, or generates one. Purpose 3 combines PURPOSE_ENCRYPT
     * and PURPOSE_DECRYPT.
     */
    public SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        SecretKey secretKey;
        synchronized (LOCK) {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            secretKey = null;
            // AndroidKeyStore must be loaded before keys can be read; it takes no input stream.
            keyStore.load(null);
            Key key = keyStore.getKey((String) storage, null);
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            // A missing entry, or an entry that is not a SecretKey, leads to a new key. Data
            // encrypted under an earlier key then no longer decrypts.
            if (secretKey == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(
                        new KeyGenParameterSpec.Builder((String) storage, 3)
                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .setKeySize(256)
                                .build());
                secretKey = keyGenerator.generateKey();
            }
        }
        Intrinsics.checkNotNullExpressionValue(secretKey, "synchronized(...)");
        return secretKey;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
