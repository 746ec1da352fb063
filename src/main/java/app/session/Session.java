/*
 * Immutable identity of a signed-in session: user id, server id and access token. None of these
 * may be null, which is checked at construction. equals and hashCode cover all three fields, and
 * sessionKey joins the server and user ids.
 */
package app.session;

import app.dispatch.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class Session {
	public final UUID userId;
	public final UUID serverId;
	public final java.lang.String accessToken;

	public Session(UUID userId, UUID serverId, String accessToken) {
		// The checks run before any assignment, so a null argument throws before the object is
		// filled in.
		Intrinsics.checkNotNullParameter(userId, "userId");
		Intrinsics.checkNotNullParameter(serverId, "serverId");
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");
		this.userId = userId;
		this.serverId = serverId;
		this.accessToken = accessToken;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Session)) {
			return false;
		}
		Session session = (Session) object;
		if (!Intrinsics.areEqual(this.userId, session.userId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.serverId, session.serverId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.accessToken, session.accessToken)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Same 31-multiplier scheme as equals' field order: user id, then server id, then token.
		int i1 = this.userId.hashCode() * 31;
		int i2 = (this.serverId.hashCode() + i1) * 31;
		return this.accessToken.hashCode() + i2;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("Session(userId=");
		sb.append(this.userId);
		sb.append(", serverId=");
		sb.append(this.serverId);
		sb.append(", accessToken=");
		return StringBuilderHelper.appendAndBuild(sb, this.accessToken, ')');
	}

	/** The key a session is known by outside the app's store: server id and user id. */
	public final String sessionKey() {
		// Server id comes first, e.g. server s and user u give "s/u"; each UUID prints in its
		// standard hyphenated form.
		return this.serverId + "/" + this.userId;
	}
}
