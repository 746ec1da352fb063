/*
 * Immutable value bundling an account, a catalog, a set of favourite ids and a recent list, with
 * value equality over all four fields. Only the account is handled as possibly null: hashCode maps
 * a null account to 0 and hashes the other fields directly.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Set;

import app.dispatch.StringBuilderHelper;

public final class ChannelGroups {
    public final IptvAccount account;
    public final IptvCatalog catalog;
    public final Set favorites;
    public final List recent;

    public ChannelGroups(IptvAccount iptvAccount, IptvCatalog iptvCatalog, Set favorites, List recent) {
        this.account = iptvAccount;
        this.catalog = iptvCatalog;
        this.favorites = favorites;
        this.recent = recent;
    }

    /** The favourite channel ids, which a favourite toggle adds to or removes from. */
    public final Set<String> getChannelIds() {
        return this.favorites;
    }

    public final List getRecent() {
        return this.recent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelGroups)) {
            return false;
        }
        ChannelGroups iptvSnapshot = (ChannelGroups) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two snapshots that both lack an
        // account still match here.
        if (!Intrinsics.areEqual(this.account, iptvSnapshot.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catalog, iptvSnapshot.catalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, iptvSnapshot.favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recent, iptvSnapshot.recent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        IptvAccount iptvAccount = this.account;
        int hashCode = iptvAccount == null ? 0 : iptvAccount.hashCode();
        // Combines the hashes in field order with multiplier 31. For example, a null account with
        // catalog hash 1, favorites 2 and recent 3 gives ((0*31+1)*31+2)*31+3 = 1026.
        return this.recent.hashCode() + ((this.favorites.hashCode() + ((this.catalog.hashCode() + (hashCode * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is IptvSnapshot. The recent list and the closing ')' are handed to
        // StringBuilderHelper.appendList, which returns the finished text.
        StringBuilder sb = new StringBuilder("IptvSnapshot(account=");
        sb.append(this.account);
        sb.append(", catalog=");
        sb.append(this.catalog);
        sb.append(", favorites=");
        sb.append(this.favorites);
        sb.append(", recent=");
        return StringBuilderHelper.appendList(sb, this.recent, ')');
    }

}
