/*
 * Immutable episode record holding an id, an optional season link, the episode number with an
 * optional end number, title, duration, images, watch state and media files. The mask constructor
 * builds it from decoded values. It fails when id or episodeNumber is absent and fills every other
 * absent property with a default: null, an empty title, a new Images or an empty list. equals,
 * hashCode and toString all cover the nine fields in declaration order.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Episode {
    public static final LazyCompanionSerializer Companion = new LazyCompanionSerializer();
    /**
     * Only index 8, mediaFiles, needs a lazily created serializer, and the other slots stay null.
     * PUBLICATION mode lets concurrent first calls each run the provider, while all callers get
     * the first stored result.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(3))};

    public final long id;
    public final Long seasonId;
    public final int episodeNumber;
    public final Integer episodeNumberEnd;
    public final String title;
    public final Long durationMs;
    public final Images images;
    public final WatchState watchState;
    public final List mediaFiles;

    // Bit n of the mask is set when property n was present in the decoded input.
    public Episode(int i, long j, Long l, int i2, Integer num, String str, Long l2, Images imageSet, WatchState watchState, List list) {
        // 5 is bits 0 and 2, so id and episodeNumber are required. A mask of 1 gives 1 & 5 = 1,
        // and decoding fails.
        if ((i & 5) != 5) {
            PluginExceptionsKt.throwMissingFieldException(i, 5, EpisodeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = j;
        if ((i & 2) == 0) {
            this.seasonId = null;
        } else {
            this.seasonId = l;
        }
        this.episodeNumber = i2;
        if ((i & 8) == 0) {
            this.episodeNumberEnd = null;
        } else {
            this.episodeNumberEnd = num;
        }
        if ((i & 16) == 0) {
            // An absent title becomes the empty string rather than null.
            this.title = "";
        } else {
            this.title = str;
        }
        if ((i & 32) == 0) {
            this.durationMs = null;
        } else {
            this.durationMs = l2;
        }
        // Each instance decoded without images gets its own new Images.
        if ((i & 64) == 0) {
            this.images = new Images();
        } else {
            this.images = imageSet;
        }
        if ((i & 128) == 0) {
            this.watchState = null;
        } else {
            this.watchState = watchState;
        }
        if ((i & 256) == 0) {
            // An absent mediaFiles becomes the shared EmptyList singleton, which equals any other
            // empty list.
            this.mediaFiles = EmptyList.INSTANCE;
        } else {
            this.mediaFiles = list;
        }
    }

    /**
     * Stops at the first field that differs; the nullable fields go through Intrinsics.areEqual,
     * which is null-safe.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode episode = (Episode) obj;
        if (this.id != episode.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonId, episode.seasonId)) {
            return false;
        }
        if (this.episodeNumber != episode.episodeNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeNumberEnd, episode.episodeNumberEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, episode.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, episode.durationMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, episode.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchState, episode.watchState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaFiles, episode.mediaFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) and multiplies by 31 between fields. images and mediaFiles
        // are dereferenced directly, relying on the mask constructor's non-null defaults for them.
        int hashCode = Long.hashCode(this.id) * 31;
        Long l = this.seasonId;
        int b = DataStringUtils.addIntHash(this.episodeNumber, (hashCode + (l == null ? 0 : l.hashCode())) * 31, 31);
        Integer num = this.episodeNumberEnd;
        int c = StringBuilderHelper.addStringHash((b + (num == null ? 0 : num.hashCode())) * 31, 31, this.title);
        Long l2 = this.durationMs;
        int hashCode2 = (((c + (l2 == null ? 0 : l2.hashCode())) * 31) + this.images.hashCode()) * 31;
        WatchState watchState = this.watchState;
        return this.mediaFiles.hashCode() + ((hashCode2 + (watchState != null ? watchState.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Episode(id=");
        sb.append(this.id);
        sb.append(", seasonId=");
        sb.append(this.seasonId);
        sb.append(", episodeNumber=");
        sb.append(this.episodeNumber);
        sb.append(", episodeNumberEnd=");
        sb.append(this.episodeNumberEnd);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", watchState=");
        sb.append(this.watchState);
        sb.append(", mediaFiles=");
        return StringBuilderHelper.appendObjectAndClose(sb, this.mediaFiles, ')');
    }
}
