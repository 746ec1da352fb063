/*
 * Immutable snapshot of one scope's sync: whether an account exists, the revision reached and an
 * error message, with value equality over all four fields.
 */
package app.iptv;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;

public final class IptvSyncState {
  public final boolean hasAccount;
  public final long revision;
  public final String error;

  public final String scope;

  public IptvSyncState(String scope, boolean hasAccount, long revision, String error) {
    this.scope = scope;
    this.hasAccount = hasAccount;
    this.revision = revision;
    this.error = error;
  }

  /**
   * Builds an empty state with null scope and error and no account. Mask bit 4 forces the revision
   * to 0, so (42, 4) gives revision 0 while (42, 0) keeps 42.
   */
  public IptvSyncState(long revision, int mask) {
    this(null, false, (mask & 4) != 0 ? 0L : revision, null);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof IptvSyncState)) return false;
    IptvSyncState iptvSyncState = (IptvSyncState) obj;
    if (!Intrinsics.areEqual(this.scope, iptvSyncState.scope)) return false;
    if (this.hasAccount != iptvSyncState.hasAccount) return false;
    if (this.revision != iptvSyncState.revision) return false;
    return Intrinsics.areEqual(this.error, iptvSyncState.error);
  }

  @Override
  public int hashCode() {
    String str = this.scope;
    // Folds the fields in declaration order with 31 as the multiplier, using the same fields as
    // equals so equal states hash alike.
    int hash =
        DataStringUtils.hashLong(
            DataStringUtils.hashBoolean((str == null ? 0 : str.hashCode()) * 31, 31, this.hasAccount),
            31,
            this.revision);
    String str2 = this.error;
    return hash + (str2 != null ? str2.hashCode() : 0);
  }

  @Override
  public String toString() {
    return StringBuilderHelper.finish(
        new StringBuilder("IptvSyncState(scope=")
            .append(this.scope)
            .append(", hasAccount=")
            .append(this.hasAccount)
            .append(", revision=")
            .append(this.revision)
            .append(", error="),
        this.error,
        ')');
  }
}
