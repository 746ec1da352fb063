/*
 * Holds a username, password and device name as strings, with value equality, hashing and a text
 * form. The mask constructor requires all three fields and reports missing ones against
 * LoginRequestSerializer's descriptor. The plain constructor null-checks each argument instead.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
public final class LoginRequest {
    public static final LoginRequestCompanion Companion = new LoginRequestCompanion();
    public final String deviceName;
    public final String password;
    public final String username;

    // Bits of mask mark which fields were present in the decoded input.
    public LoginRequest(int mask, String username, String password, String deviceName) {
        // All three bits must be set. Input missing deviceName gives mask 3, and 3 & 7 = 3 is not
        // 7, so construction fails.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, LoginRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
        this.deviceName = deviceName;
    }

    public LoginRequest(String username, String password, String deviceName) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.username = username;
        this.password = password;
        this.deviceName = deviceName;
    }

    /**
     * Compares username, password and deviceName in that order; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) obj;

        if (!Intrinsics.areEqual(this.username, loginRequest.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, loginRequest.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceName, loginRequest.deviceName);

    }

    @Override
    public final int hashCode() {
        // Combines username and password through StringBuilderHelper.hashCombine, then adds
        // deviceName's hash with no final multiply. All three are dereferenced without null
        // guards.
        int mixed = StringBuilderHelper.hashCombine(this.username.hashCode() * 31, 31, this.password);
        return this.deviceName.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoginRequest(username=");
        sb.append(this.username);
        sb.append(", password=");

        sb.append(this.password);
        sb.append(", deviceName=");

        sb.append(this.deviceName);
        sb.append(')');
        return sb.toString();
    }
}
