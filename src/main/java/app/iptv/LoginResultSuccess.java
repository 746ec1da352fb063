/*
 * Successful login result holding a server, a user and a token. It has value equality over all
 * three fields and a text form that hides them.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;

public final class LoginResultSuccess implements LoginResult {
    public final String server;
    public final String user;
    public final String token;

    public LoginResultSuccess(String server, String user, String token) {
        this.server = server;
        this.user = user;
        this.token = token;
    }

    /** The IPTV user name. */
    public final String getUsername() {
        return this.user;
    }

    /** The IPTV password. */
    public final String getPassword() {
        return this.token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResultSuccess)) {
            return false;
        }
        LoginResultSuccess apply = (LoginResultSuccess) obj;
        if (!Intrinsics.areEqual(this.server, apply.server)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, apply.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, apply.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the server hash times 31, mixes in the user through
        // StringBuilderHelper.hashCombine, then adds the token hash. Every field that equals
        // compares feeds the hash.
        int hashCode = this.server.hashCode();
        return this.token.hashCode() + StringBuilderHelper.hashCombine(hashCode * 31, 31, this.user);
    }

    @Override
    public final String toString() {
        // Returns a constant, so server, user and token never appear in logs or debugger text
        // through toString.
        return "Enabled([redacted])";
    }


}
