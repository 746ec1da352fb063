/*
 * Immutable queue entry holding item identity, display text, timing, media file and stream
 * selection, and playback fallback settings. The primary constructor null-checks only title and
 * mediaFiles. The shorter constructor fills in defaults chosen by a bitmask, and copy$default
 * builds a changed copy in which another bitmask decides which fields keep their old values.
 * equals, hashCode and toString cover all nineteen fields.
 */
package app.quicksilver;

import api.ItemKind;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An item in Quicksilver's playback queue.
 */
public final class QuicksilverQueueItem {

    /**
     * Not null-checked by the primary constructor, but hashCode calls itemType.hashCode() and
     * copy$default rejects null; equals compares it by reference.
     */
    public final ItemKind itemType;

    public final long itemId;

    public final String title;

    public final String subtitle;

    public final Long durationMs;

    public final Long startPositionMs;

    public final Long mediaFileId;

    /**
     * Must be non-null; it is compared with the list's own equals, so items with distinct but
     * equal lists are equal.
     */
    public final List<api.MediaFile> mediaFiles;

    public final Integer audioStreamIndex;

    public final Integer subtitleStreamIndex;

    public final Double frameRate;

    public final Long maxBitrate;

    /**
     * Primitive field; the shorter constructor starts it at 0, and copy$default replaces it when
     * bit 4096 is clear.
     */
    public final int playbackFallbackLevel;

    /**
     * Neither codec set is null-checked by the primary constructor, although hashCode dereferences
     * both; the shorter constructor supplies EmptySet and copy$default requires non-null.
     */
    public final Set excludedVideoCodecs;

    public final Set excludedAudioCodecs;

    public final int ioRetryCount;

    public final String playbackMode;

    /**
     * Defaults to true in the shorter constructor, unlike the other optional fields, which default
     * to null, 0 or empty.
     */
    public final boolean bitrateDownshiftAllowed;

    public final String playId;
    public QuicksilverQueueItem(ItemKind itemType, long itemId, String title, String subtitle, Long durationMs, Long startPositionMs, Long mediaFileId, List mediaFiles, Integer audioStreamIndex, Integer subtitleStreamIndex, Double frameRate, Long maxBitrate, int playbackFallbackLevel, Set excludedVideoCodecs, Set excludedAudioCodecs, int ioRetryCount, String playbackMode, boolean bitrateDownshiftAllowed, String playId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mediaFiles, "mediaFiles");
        this.itemType = itemType;
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.startPositionMs = startPositionMs;
        this.mediaFileId = mediaFileId;
        this.mediaFiles = mediaFiles;
        this.audioStreamIndex = audioStreamIndex;
        this.subtitleStreamIndex = subtitleStreamIndex;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
        this.playbackFallbackLevel = playbackFallbackLevel;
        this.excludedVideoCodecs = excludedVideoCodecs;
        this.excludedAudioCodecs = excludedAudioCodecs;
        this.ioRetryCount = ioRetryCount;
        this.playbackMode = playbackMode;
        this.bitrateDownshiftAllowed = bitrateDownshiftAllowed;
        this.playId = playId;
    }

    /**
     * Forwards to copy$default with the same arguments; the ArrayList and LinkedHashSet parameters
     * are passed on as List and Set.
     */
    public static QuicksilverQueueItem copy(QuicksilverQueueItem item, Long l10, Long l11, ArrayList arrayList, Integer num, Integer num2, Long l12, int i3, LinkedHashSet set, LinkedHashSet set2, int i5, String str, boolean z6, String str2, int i6) { return copy$default(item, l10, l11, arrayList, num, num2, l12, i3, set, set2, i5, str, z6, str2, i6); }

    /**
     * A set bit in i6 keeps the field from item and a clear bit takes the argument: 32
     * startPositionMs, 64 mediaFileId, 128 mediaFiles, 256 audioStreamIndex, 512
     * subtitleStreamIndex, 2048 maxBitrate, 4096 playbackFallbackLevel, 8192 excludedVideoCodecs,
     * 16384 excludedAudioCodecs, 32768 ioRetryCount, 65536 playbackMode, 131072
     * bitrateDownshiftAllowed, 262144 playId. For example, i6 = 490464 sets every listed bit
     * except 32768, so only ioRetryCount comes from i5.
     */
    public static QuicksilverQueueItem copy$default(QuicksilverQueueItem quicksilverQueueItem, Long l10, Long l11, List arrayList, Integer num, Integer num2, Long l12, int i3, LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2, int i5, String str, boolean z6, String str2, int i6) {
        // itemType, itemId, title, subtitle, durationMs and frameRate have no bit and are always
        // copied from item.
        ItemKind itemKind = quicksilverQueueItem.itemType;
        long j3 = quicksilverQueueItem.itemId;
        String str3 = quicksilverQueueItem.title;
        String str4 = quicksilverQueueItem.subtitle;
        Long l13 = quicksilverQueueItem.durationMs;
        Long l14 = (i6 & 32) != 0 ? quicksilverQueueItem.startPositionMs : l10;
        Long l15 = (i6 & 64) != 0 ? quicksilverQueueItem.mediaFileId : l11;
        List arrayList2 = (i6 & 128) != 0 ? quicksilverQueueItem.mediaFiles : arrayList;
        Integer num3 = (i6 & 256) != 0 ? quicksilverQueueItem.audioStreamIndex : num;
        Integer num4 = (i6 & 512) != 0 ? quicksilverQueueItem.subtitleStreamIndex : num2;
        Double d7 = quicksilverQueueItem.frameRate;
        Long l16 = (i6 & 2048) != 0 ? quicksilverQueueItem.maxBitrate : l12;
        int i9 = (i6 & 4096) != 0 ? quicksilverQueueItem.playbackFallbackLevel : i3;
        Set linkedHashSet3 = (i6 & 8192) != 0 ? quicksilverQueueItem.excludedVideoCodecs : linkedHashSet;
        Set linkedHashSet4 = (i6 & 16384) != 0 ? quicksilverQueueItem.excludedAudioCodecs : linkedHashSet2;
        int i10 = (i6 & 32768) != 0 ? quicksilverQueueItem.ioRetryCount : i5;
        quicksilverQueueItem.getClass();
        Intrinsics.checkNotNullParameter(itemKind, "itemType");
        Intrinsics.checkNotNullParameter(str3, "title");
        // If bit 128, 8192 or 16384 is clear and the matching argument is null, this throws
        // instead of producing an item with a null collection.
        Intrinsics.checkNotNullParameter(arrayList2, "mediaFiles");
        Intrinsics.checkNotNullParameter(linkedHashSet3, "excludedVideoCodecs");
        Intrinsics.checkNotNullParameter(linkedHashSet4, "excludedAudioCodecs");
        return new QuicksilverQueueItem(itemKind, j3, str3, str4, l13, l14, l15, arrayList2, num3, num4, d7, l16, i9, linkedHashSet3, linkedHashSet4, i10, (i6 & 65536) != 0 ? quicksilverQueueItem.playbackMode : str, (i6 & 131072) != 0 ? quicksilverQueueItem.bitrateDownshiftAllowed : z6, (i6 & 262144) != 0 ? quicksilverQueueItem.playId : str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuicksilverQueueItem)) {
            return false;
        }
        QuicksilverQueueItem quicksilverQueueItem = (QuicksilverQueueItem) obj;
        // itemType is compared with != (by reference); the other reference fields go through
        // null-safe Intrinsics.areEqual.
        if (this.itemType != quicksilverQueueItem.itemType) {
            return false;
        }
        if (this.itemId != quicksilverQueueItem.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, quicksilverQueueItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, quicksilverQueueItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, quicksilverQueueItem.durationMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startPositionMs, quicksilverQueueItem.startPositionMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaFileId, quicksilverQueueItem.mediaFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaFiles, quicksilverQueueItem.mediaFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioStreamIndex, quicksilverQueueItem.audioStreamIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleStreamIndex, quicksilverQueueItem.subtitleStreamIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameRate, quicksilverQueueItem.frameRate)) {
            return false;
        }
        if (Intrinsics.areEqual(this.maxBitrate, quicksilverQueueItem.maxBitrate)) {
            // The remaining fields are checked in one short-circuit expression, so comparison
            // stops at the first difference.
            return this.playbackFallbackLevel == quicksilverQueueItem.playbackFallbackLevel && Intrinsics.areEqual(this.excludedVideoCodecs, quicksilverQueueItem.excludedVideoCodecs) && Intrinsics.areEqual(this.excludedAudioCodecs, quicksilverQueueItem.excludedAudioCodecs) && this.ioRetryCount == quicksilverQueueItem.ioRetryCount && Intrinsics.areEqual(this.playbackMode, quicksilverQueueItem.playbackMode) && this.bitrateDownshiftAllowed == quicksilverQueueItem.bitrateDownshiftAllowed && Intrinsics.areEqual(this.playId, quicksilverQueueItem.playId);
        }
        return false;
    }

    public final int hashCode() {
        // Starts from itemType.hashCode()*31 and folds in itemId and title, then each later field
        // in declaration order with null counted as 0; each helper is called with the running
        // value and 31 alongside the field.
        int r10 = StringBuilderHelper.hashCombine(DataStringUtils.addLongHash(this.itemType.hashCode() * 31, 31, this.itemId), 31, this.title);
        String str = this.subtitle;
        int hashCode = (r10 + (str == null ? 0 : str.hashCode())) * 31;
        Long l10 = this.durationMs;
        int hashCode2 = (hashCode + (l10 == null ? 0 : l10.hashCode())) * 31;
        Long l11 = this.startPositionMs;
        int hashCode3 = (hashCode2 + (l11 == null ? 0 : l11.hashCode())) * 31;
        Long l12 = this.mediaFileId;
        int d7 = DataStringUtils.hashStep((hashCode3 + (l12 == null ? 0 : l12.hashCode())) * 31, 31, this.mediaFiles);
        Integer num = this.audioStreamIndex;
        int hashCode4 = (d7 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.subtitleStreamIndex;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Double d9 = this.frameRate;
        int hashCode6 = (hashCode5 + (d9 == null ? 0 : d9.hashCode())) * 31;
        Long l13 = this.maxBitrate;
        int b9 = DataStringUtils.combineInt(this.playbackFallbackLevel, (hashCode6 + (l13 == null ? 0 : l13.hashCode())) * 31, 31);
        // The two codec sets are hashed directly, so a null set makes hashCode throw.
        int hashCode7 = (this.excludedAudioCodecs.hashCode() + ((this.excludedVideoCodecs.hashCode() + b9) * 31)) * 31;
        int b10 = DataStringUtils.combineInt(this.ioRetryCount, hashCode7, 31);
        String str2 = this.playbackMode;
        int e9 = DataStringUtils.addBooleanHash((b10 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.bitrateDownshiftAllowed);
        String str3 = this.playId;
        // hashCode covers the same nineteen fields as equals, so equal items always hash alike.
        return e9 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("QuicksilverQueueItem(itemType=");
        sb2.append(this.itemType);
        sb2.append(", itemId=");
        sb2.append(this.itemId);
        sb2.append(", title=");
        sb2.append(this.title);
        sb2.append(", subtitle=");
        sb2.append(this.subtitle);
        sb2.append(", durationMs=");
        sb2.append(this.durationMs);
        sb2.append(", startPositionMs=");
        sb2.append(this.startPositionMs);
        sb2.append(", mediaFileId=");
        sb2.append(this.mediaFileId);
        sb2.append(", mediaFiles=");
        sb2.append(this.mediaFiles);
        sb2.append(", audioStreamIndex=");
        sb2.append(this.audioStreamIndex);
        sb2.append(", subtitleStreamIndex=");
        sb2.append(this.subtitleStreamIndex);
        sb2.append(", frameRate=");
        sb2.append(this.frameRate);
        sb2.append(", maxBitrate=");
        sb2.append(this.maxBitrate);
        sb2.append(", playbackFallbackLevel=");
        sb2.append(this.playbackFallbackLevel);
        sb2.append(", excludedVideoCodecs=");
        sb2.append(this.excludedVideoCodecs);
        sb2.append(", excludedAudioCodecs=");
        sb2.append(this.excludedAudioCodecs);
        sb2.append(", ioRetryCount=");
        sb2.append(this.ioRetryCount);
        sb2.append(", playbackMode=");
        sb2.append(this.playbackMode);
        sb2.append(", bitrateDownshiftAllowed=");
        sb2.append(this.bitrateDownshiftAllowed);
        sb2.append(", playId=");
        return StringBuilderHelper.finish(sb2, this.playId, ')');
    }

    /**
     * Bits of i3 replace arguments with defaults: 8 makes subtitle null, 64 makes mediaFileId
     * null, 128 makes mediaFiles EmptyList and 1024 makes frameRate null. For example, i3 = 1032
     * (8 + 1024) discards str2 and d7. The stream indexes, maxBitrate, playbackMode and playId
     * start null, the fallback level and ioRetryCount start at 0, the codec sets start empty, and
     * bitrateDownshiftAllowed starts true.
     */
    public QuicksilverQueueItem(ItemKind itemKind, long j3, String str, String str2, Long l10, Long l11, Long l12, List list, Double d7, int i3) {
        this(itemKind, j3, str, (i3 & 8) != 0 ? null : str2, l10, l11, (i3 & 64) != 0 ? null : l12, (i3 & 128) != 0 ? EmptyList.INSTANCE : list, null, null, (i3 & 1024) != 0 ? null : d7, null, 0, EmptySet.INSTANCE, EmptySet.INSTANCE, 0, null, true, null);
    }
}
