/*
 * Mutable record with no logic; its fields start as null, zero or false.
 */
package app.iptv;

public final class SyncState {
    public Integer channelNumber;
    public long startMillis;
    public long stopMillis;
    public long updatedMillis;
    public boolean dirty;
}
