/*
 * Carries the bytes read from the store together with a flag telling whether they came from an
 * unencrypted file that should be rewritten in encrypted form.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StoredAuthenticationData {
    public final byte[] plaintext;
    /**
     * True when the file lacked the header. loadServers then saves the data encrypted, or replaces
     * the file with an encrypted empty store if the data is corrupt.
     */
    public final boolean requiresEncryptionMigration;

    public StoredAuthenticationData(byte[] plaintext, boolean requiresEncryptionMigration) {
        Intrinsics.checkNotNullParameter(plaintext, "plaintext");
        this.plaintext = plaintext;
        this.requiresEncryptionMigration = requiresEncryptionMigration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredAuthenticationData)) {
            return false;
        }
        StoredAuthenticationData it = (StoredAuthenticationData) other;
        return Intrinsics.areEqual(this.plaintext, it.plaintext) && this.requiresEncryptionMigration == it.requiresEncryptionMigration;
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.plaintext);
        return (result * 31) + Boolean.hashCode(this.requiresEncryptionMigration);
    }

    @Override
    public final String toString() {
        String plaintextText = Arrays.toString(this.plaintext);
        StringBuilder sb = new StringBuilder().append("StoredAuthenticationData(plaintext=").append(plaintextText).append(", requiresEncryptionMigration=").append(this.requiresEncryptionMigration).append(')');
        return sb.toString();
    }
}
