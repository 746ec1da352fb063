/*
 * Pairs a favorite number with its IptvChannel as a value type, with equality and hashing over
 * both fields. The mask constructor is the decoding entry and rejects input lacking either field.
 */
package app.iptv;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class IptvFavoriteChannel {
	public static final IptvFavoriteChannelCompanion Companion = new IptvFavoriteChannelCompanion();
	public final int number;
	public final IptvChannel channel;

	public IptvFavoriteChannel(int number, IptvChannel channel) {
		this.number = number;
		this.channel = channel;
	}

	public String toString() {
		return "IptvFavoriteChannel(number=" + this.number + ", channel=" + this.channel + ")";
	}

	public int hashCode() {
		// The channel is dereferenced here, so it must not be null.
		int result = Integer.hashCode(this.number);
		return (result * 31) + this.channel.hashCode();
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof IptvFavoriteChannel)) {
			return false;
		}
		IptvFavoriteChannel iptvFavoriteChannel = (IptvFavoriteChannel) other;
		if (this.number != iptvFavoriteChannel.number) {
			return false;
		}
		if (!Intrinsics.areEqual(this.channel, iptvFavoriteChannel.channel)) {
			return false;
		}
		return true;
	}

	// Deserialization constructor: seen0 marks which fields were present.
	public IptvFavoriteChannel(int seen0, int number, IptvChannel channel) {
		// Bit 1 stands for number and bit 2 for channel. For example, seen0 = 2 gives 2 & 3 = 2
		// and fails, instead of keeping number at 0.
		if ((seen0 & 3) == 3) {
			this.number = number;
			this.channel = channel;
		}
		else {
			PluginExceptionsKt.throwMissingFieldException(seen0, 3, IptvFavoriteChannelSerializer.INSTANCE.getDescriptor());
			// The helper throws, so throw null is never reached; it only lets the final fields
			// stay unassigned.
			throw null;
		}
	}
}
