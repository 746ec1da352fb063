/*
 * Holds a login result, a token and its User, both required when built from decoded input.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LoginResponse {
    public static final LoginResponseCompanion Companion = new LoginResponseCompanion();
    public final String token;
    public final User user;
    public LoginResponse(int seen, String token, User user) {
        // LoginResponseSerializer sets bit 0 for token and bit 1 for user. For seen=1, 1&3=1, so
        // the call throws for the missing user.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LoginResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.user = user;
    }
    @Override public String toString() { return "LoginResponse(token=" + this.token + ", user=" + this.user + ')'; }
    @Override public int hashCode() {
        // Hashes token then user with multiplier 31, the same fields that equals checks.
        int result = this.token.hashCode();
        result = result * 31 + this.user.hashCode();
        return result;
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginResponse)) return false;
        LoginResponse o = (LoginResponse) other;
        if (!Intrinsics.areEqual(this.token, o.token)) return false;
        if (!Intrinsics.areEqual(this.user, o.user)) return false;
        return true;
    }
}
