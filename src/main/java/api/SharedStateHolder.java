/*
 * Holds one process-wide list of DeviceQuirk values in a volatile field, which setServerTable
 * replaces as a whole. Each ClientQuirk from the table is copied into a DeviceQuirk, with its
 * model and codec lists turned into sets.
 */
package api;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
public final class SharedStateHolder {
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
    /**
     * volatile makes each replacement visible to other threads. The new list is filled locally
     * before it is assigned, so readers see either the old list or the complete new one.
     */
    public static volatile Object placeholder = EmptyList.INSTANCE;

    /**
     * Publishes the server's quirk table as the DeviceQuirk list PlaybackProfiles reads; null
     * clears it back to the empty list.
     */
    public static void setServerTable(ClientQuirks table) {
        if (table == null) {
            placeholder = EmptyList.INSTANCE;
            return;
        }
        ArrayList quirks = new ArrayList();
        for (Object obj : table.quirks) {
            ClientQuirk quirk = (ClientQuirk) obj;
            CapabilityOverride override = new CapabilityOverride(
                    CollectionsKt.toSet(quirk.excludedVideoCodecs),
                    CollectionsKt.toSet(quirk.excludedAudioCodecs),
                    CollectionsKt.toSet(quirk.disabledPassthroughCodecs),
                    quirk.maxResolution);
            quirks.add(new DeviceQuirk(quirk.manufacturer, CollectionsKt.toSet(quirk.models), override, quirk.reason));
        }
        placeholder = quirks;
    }
}
