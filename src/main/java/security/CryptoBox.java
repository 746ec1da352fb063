package security;

import app.auth.KeystoreCipher;
import app.iptv.IptvFileHeader;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the rows that CacheDatabase.writeEncrypted seals: MAGIC, the wrapped key length as a
 * big-endian int, the key wrapped by keyCipher, a 12-byte IV, then AES-GCM ciphertext whose AAD is
 * that header. A changed header or ciphertext fails the GCM check.
 */
public final class CryptoBox {
    public KeystoreCipher keyCipher;

    public SecureRandom random;

    public final byte[] decrypt(byte[] sealed) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(sealed);
            byte[] magic = new byte[IptvFileHeader.MAGIC.length];
            buffer.get(magic);
            if (!Arrays.equals(magic, IptvFileHeader.MAGIC)) {
                throw new IllegalArgumentException("Not a sealed Live TV row");
            }
            byte[] wrappedKey = new byte[buffer.getInt()];
            buffer.get(wrappedKey);
            byte[] iv = new byte[12];
            buffer.get(iv);
            byte[] dataKey = keyCipher.decrypt(wrappedKey);
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dataKey, "AES"), new GCMParameterSpec(128, iv));
                cipher.updateAAD(sealed, 0, buffer.position());
                return cipher.doFinal(sealed, buffer.position(), sealed.length - buffer.position());
            } finally {
                Arrays.fill(dataKey, (byte) 0);
            }
        } catch (Throwable thrown) {
            throw CryptoBox.<RuntimeException>rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
