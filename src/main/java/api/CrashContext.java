/*
 * Immutable value object carrying optional details for a crash record: screen, item type and id,
 * mode, fallback level and live channel id. Every field may be null. Equality, hash and text form
 * cover all six fields in declaration order. The first constructor stores its arguments directly.
 * The second takes a presence bitmask and keeps only the fields whose bits are set.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class CrashContext {
    public static final CrashContextCompanion Companion = new CrashContextCompanion();

    public final String screen;

    public final String itemType;

    public final Long itemId;

    public final String mode;

    public final Integer fallbackLevel;

    public final Long liveChannelId;

    /**
     * Each argument is stored as given, so any field may be null.
     */
    public CrashContext(String str, String str2, Long l, String str3, Integer num, Long l2) {
        this.screen = str;
        this.itemType = str2;
        this.itemId = l;
        this.mode = str3;
        this.fallbackLevel = num;
        this.liveChannelId = l2;
    }

    /**
     * Fields are compared with null-safe equality, so two contexts whose fields are all null are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashContext)) {
            return false;
        }
        CrashContext crashContext = (CrashContext) obj;
        if (!Intrinsics.areEqual(this.screen, crashContext.screen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemType, crashContext.itemType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, crashContext.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, crashContext.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackLevel, crashContext.fallbackLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveChannelId, crashContext.liveChannelId)) {
            return false;
        }
        return true;
    }

    /**
     * For each field in order, the running total is multiplied by 31 and the field's hash is
     * added, with a null field adding 0. Integer.hashCode of a String's hash returns that hash
     * unchanged. A context with every field null hashes to 0.
     */
    public int hashCode() {
        String str = this.screen;
        int hashCode = (str == null ? 0 : java.lang.Integer.hashCode(str.hashCode())) * 31;
        String str2 = this.itemType;
        int hashCode2 = (hashCode + (str2 == null ? 0 : java.lang.Integer.hashCode(str2.hashCode()))) * 31;
        Long l = this.itemId;
        int hashCode3 = (hashCode2 + (l == null ? 0 : java.lang.Long.hashCode(l.longValue()))) * 31;
        String str3 = this.mode;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : java.lang.Integer.hashCode(str3.hashCode()))) * 31;
        Integer num = this.fallbackLevel;
        int hashCode5 = (hashCode4 + (num == null ? 0 : java.lang.Integer.hashCode(num.intValue()))) * 31;
        Long l2 = this.liveChannelId;
        return hashCode5 + (l2 != null ? java.lang.Long.hashCode(l2.longValue()) : 0);
    }

    public String toString() {
        return "CrashContext(screen=" + this.screen + ", itemType=" + this.itemType + ", itemId=" + this.itemId + ", mode=" + this.mode + ", fallbackLevel=" + this.fallbackLevel + ", liveChannelId=" + this.liveChannelId + ")";
    }

    // Serializer constructor: every field whose bit in i is unset stays null.
    public CrashContext(int i, String str, String str2, Long l, String str3, Integer num, Long l2) {
        // Example: i = 5 has bits 0 and 2 set, so only screen and itemId are kept. The other four
        // become null even if their arguments were non-null.
        if ((i & 1) == 0) {
            this.screen = null;
        } else {
            this.screen = str;
        }
        if ((i & 2) == 0) {
            this.itemType = null;
        } else {
            this.itemType = str2;
        }
        if ((i & 4) == 0) {
            this.itemId = null;
        } else {
            this.itemId = l;
        }
        if ((i & 8) == 0) {
            this.mode = null;
        } else {
            this.mode = str3;
        }
        if ((i & 16) == 0) {
            this.fallbackLevel = null;
        } else {
            this.fallbackLevel = num;
        }
        if ((i & 32) == 0) {
            this.liveChannelId = null;
        } else {
            this.liveChannelId = l2;
        }
    }
}
